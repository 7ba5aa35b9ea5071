package app.belmelix;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.ContentScrollBinding;
import app.deals.details.DealDetailsViewModel;

import deals.model.DealWithPoi;

import nz.co.zenteto.R;
import nz.co.zenteto.core.util.ViewBindingDelegatesKt;

import app.collections.b0_2;
import app.collections.r_2;
import app.collections.w_2;

import w9.g_2;

public final class DealPaymentInfoFragment extends Fragment {
    /**
     * Property metadata for the binding delegate. getBinding reads index 0.
     */
    static final g_2[] $$delegates = {b0_2.f(new w_2(DealPaymentInfoFragment.class, "binding", "getBinding()Lnz/co/zenteto/databinding/FragmentBelmeLixBinding;", 0))};
    private final s9.a_2 binding;
    private final e9.k_2 viewModel;

    public DealPaymentInfoFragment() {
        // This layout and ContentScrollBinding are also used by BelmeLixFragment.
        super(R.layout.fragment_deal_terms);
        this.binding = ViewBindingDelegatesKt.viewBinding(this, PaymentInfoBindingFactory.INSTANCE);
        // The store and factory both come from the host activity, so this fragment shares one
        // DealDetailsViewModel instance with other fragments of that activity.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, b0_2.b(DealDetailsViewModel.class), new PaymentInfoViewModelStoreProvider(this), () -> getDefaultViewModelCreationExtras(), new PaymentInfoViewModelFactoryProvider(this));
    }

    private final ContentScrollBinding getBinding() {
        return (ContentScrollBinding) this.binding.h(this, $$delegates[0]);
    }

    private final DealDetailsViewModel getViewModel() {
        return (DealDetailsViewModel) this.viewModel.getValue();
    }

    private static final void updatePaymentInfo$lambda$0(DealPaymentInfoFragment this$0, DealWithPoi dealWithPoi) {
        r_2.f(this$0, "this$0");
        // The shown text does not depend on the deal. A null deal leaves the previous text in
        // place.
        if (dealWithPoi != null) {
            this$0.getBinding().content.setText(this$0.getString(R.string.deal_payment_info_txt));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        r_2.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DealPaymentInfoFragment fragment = this;
        // Registered against the view lifecycle owner, not the fragment, so the callback is tied
        // to this view's lifetime when it touches the binding.
        getViewModel().getDeal().observe(getViewLifecycleOwner(), dealWithPoi -> updatePaymentInfo$lambda$0(fragment, dealWithPoi));
    }
}

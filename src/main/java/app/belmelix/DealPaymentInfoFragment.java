/*
 * Shows a fixed payment-info string in the same scrolling content view, but only once the
 * activity-shared `DealDetailsViewModel` holds a deal. The view model comes from the host
 * activity's store through `PaymentInfoViewModelStoreProvider` and
 * `PaymentInfoViewModelFactoryProvider`, so this fragment sees the same deal as its sibling
 * fragments. The deal's content is never read; its arrival only triggers filling `tvContent` from
 * a string resource.
 */
package app.belmelix;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.ContentScrollBinding;
import app.deals.details.DealDetailsViewModel;

import deals.model.DealWithPoi;

import nz.co.zenteto.R;
import nz.co.zenteto.core.util.ViewBindingDelegatesKt;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

public final class DealPaymentInfoFragment extends Fragment {
    static final KProperty[] $$delegates = {Reflection.property1(new PropertyReference1Impl(DealPaymentInfoFragment.class, "binding", "getBinding()Lnz/co/zenteto/databinding/FragmentBelmeLixBinding;", 0))};
    private final kotlin.properties.ReadOnlyProperty binding;
    private final kotlin.Lazy viewModel;

    public DealPaymentInfoFragment() {
        // This layout and ContentScrollBinding are also used by BelmeLixFragment.
        super(R.layout.fragment_deal_terms);
        // The factory turns the inflated root view into the binding the first time `getBinding` is
        // read.
        this.binding = ViewBindingDelegatesKt.viewBinding(this, PaymentInfoBindingFactory.INSTANCE);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DealDetailsViewModel.class), new PaymentInfoViewModelStoreProvider(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new PaymentInfoViewModelFactoryProvider(this));
    }

    private final ContentScrollBinding getBinding() {
        return (ContentScrollBinding) this.binding.getValue(this, $$delegates[0]);
    }

    private final DealDetailsViewModel getViewModel() {
        return (DealDetailsViewModel) this.viewModel.getValue();
    }

    /**
     * Each non-null deal writes the same resource text, so repeated emissions leave the screen the
     * same.
     */
    private static final void updatePaymentInfo$lambda$0(DealPaymentInfoFragment this$0, DealWithPoi dealWithPoi) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (dealWithPoi != null) {
            // `getString` needs the fragment attached, which holds while the view observer is
            // active.
            this$0.getBinding().tvContent.setText(this$0.getString(R.string.deal_payment_info_txt));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DealPaymentInfoFragment fragment = this;
        // Bound to the view lifecycle owner so no update reaches a destroyed view.
        getViewModel().getDeal().observe(getViewLifecycleOwner(), dealWithPoi -> updatePaymentInfo$lambda$0(fragment, dealWithPoi));
    }
}

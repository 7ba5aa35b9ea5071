/*
 * Shows the terms text of the deal held by a `DealDetailsViewModel` shared at activity scope.
 * `TermsBindingFactory` binds the fragment's view to a `ContentScrollBinding`.
 * `TermsViewModelStoreProvider` and `TermsViewModelFactoryProvider` make the view model come from
 * the host activity's store, so other fragments of that activity see the same deal.
 * `onViewCreated` starts observing the deal, and each non-null emission copies the deal's terms
 * into `tvContent`.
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

public final class BelmeLixFragment extends Fragment {
    /**
     * Property metadata passed to the binding delegate's `getValue`; `getBinding` always reads
     * element 0.
     */
    static final KProperty[] $$delegates = {Reflection.property1(new PropertyReference1Impl(BelmeLixFragment.class, "binding", "getBinding()Lnz/co/zenteto/databinding/FragmentBelmeLixBinding;", 0))};
    private final kotlin.properties.ReadOnlyProperty binding;
    private final kotlin.Lazy viewModel;

    public BelmeLixFragment() {
        super(R.layout.fragment_deal_terms);
        this.binding = ViewBindingDelegatesKt.viewBinding(this, TermsBindingFactory.INSTANCE);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DealDetailsViewModel.class), new TermsViewModelStoreProvider(this), () -> requireActivity().getDefaultViewModelCreationExtras(), new TermsViewModelFactoryProvider(this));
    }

    private final ContentScrollBinding getBinding() {
        // Called only from the deal observer, which runs after `onViewCreated` while the view is
        // alive.
        return (ContentScrollBinding) this.binding.getValue(this, $$delegates[0]);
    }

    private final DealDetailsViewModel getViewModel() {
        return (DealDetailsViewModel) this.viewModel.getValue();
    }

    private static final void updateTermsText$lambda$0(BelmeLixFragment this$0, DealWithPoi dealWithPoi) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null emission leaves whatever text was shown before unchanged.
        if (dealWithPoi != null) {
            this$0.getBinding().tvContent.setText(dealWithPoi.getDeal().getTerms());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BelmeLixFragment fragment = this;
        // Observing with the view lifecycle owner rather than the fragment ties the subscription
        // to the view, so it is dropped when the view is destroyed.
        getViewModel().getDeal().observe(getViewLifecycleOwner(), dealWithPoi -> updateTermsText$lambda$0(fragment, dealWithPoi));
    }
}

package app.belmelix;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.functional.a_2;

import app.collections.r_2;
import app.collections.s_2;

public final class TermsViewModelFactoryProvider extends s_2<ViewModelProvider.Factory> implements a_2<ViewModelProvider.Factory> {
    final Fragment $this_activityViewModels;

    public TermsViewModelFactoryProvider(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public final ViewModelProvider.Factory b() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
        r_2.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}

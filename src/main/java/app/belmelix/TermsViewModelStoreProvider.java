package app.belmelix;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import app.functional.a_2;

import app.collections.r_2;
import app.collections.s_2;

public final class TermsViewModelStoreProvider extends s_2<ViewModelStore> implements a_2<ViewModelStore> {
    final Fragment $this_activityViewModels;

    public TermsViewModelStoreProvider(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public final ViewModelStore b() {
        ViewModelStore viewModelStore = this.$this_activityViewModels.requireActivity().getViewModelStore();
        r_2.e(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}

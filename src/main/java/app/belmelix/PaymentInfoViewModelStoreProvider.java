package app.belmelix;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import app.functional.a_2;

import app.collections.r_2;
import app.collections.s_2;

public final class PaymentInfoViewModelStoreProvider extends s_2<ViewModelStore> implements a_2<ViewModelStore> {
    final Fragment $this_activityViewModels;

    public PaymentInfoViewModelStoreProvider(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    /**
     * Returns the activity's store, not the fragment's. requireActivity throws if the fragment is
     * not attached.
     */
    @Override
    public final ViewModelStore b() {
        ViewModelStore viewModelStore = this.$this_activityViewModels.requireActivity().getViewModelStore();
        r_2.e(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}

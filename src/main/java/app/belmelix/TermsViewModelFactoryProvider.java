package app.belmelix;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.o0_2;

import kotlin.jvm.functions.Function0;

import app.collections.r_2;
import kotlin.jvm.internal.Lambda;

public final class TermsViewModelFactoryProvider extends Lambda<o0_2.b_2> implements Function0<o0_2.b_2> {
    final Fragment $this_activityViewModels;

    public TermsViewModelFactoryProvider(Fragment $receiver) {
        super(0);
        this.$this_activityViewModels = $receiver;
    }

    @Override
    public final o0_2.b_2 invoke() {
        o0_2.b_2 defaultViewModelProviderFactory = this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
        r_2.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}

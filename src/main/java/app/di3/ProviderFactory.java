package app.di3;

import app.collections.s_2;

import app.permissions.DealDetailsViewModel;

/**
 * Holds no state, so one INSTANCE is shared; each b() call creates a new DealDetailsViewModel.
 */
final class ProviderFactory extends s_2<DealDetailsViewModel> implements p9.a_2<DealDetailsViewModel> {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    ProviderFactory() {
        super(0);
    }

    @Override
    public final DealDetailsViewModel b() {
        return new DealDetailsViewModel();
    }
}

package app.navigation4;

import app.permissions.DealDetailsViewModel;

import app.collections.s_2;

/**
 * Stateless factory; every call to b() returns a new DealDetailsViewModel.
 */
final class NavigatorFactory extends s_2<DealDetailsViewModel> implements p9.a_2<DealDetailsViewModel> {
    public static final NavigatorFactory instance = new NavigatorFactory();

    NavigatorFactory() {
        super(0);
    }

    @Override
    public final DealDetailsViewModel b() {
        return new DealDetailsViewModel();
    }
}

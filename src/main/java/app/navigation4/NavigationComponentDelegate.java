package app.navigation4;

import app.permissions.DealDetailsViewModel;

import app.collections.r_2;

/**
 * Forwards getNavigator to the wrapped component without adding anything.
 */
public final class NavigationComponentDelegate implements MainComponent {
    private final MainComponent mainNavigationComponent;

    public NavigationComponentDelegate(MainComponent mainNavigationComponent) {
        r_2.f(mainNavigationComponent, "mainNavigationComponent");
        this.mainNavigationComponent = mainNavigationComponent;
    }

    @Override // app.navigation4.MainComponent
    public DealDetailsViewModel getNavigator() {
        return this.mainNavigationComponent.getNavigator();
    }
}

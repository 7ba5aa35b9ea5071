/*
 * Implements MainComponent by forwarding getNavigator() to a wrapped MainComponent, so whether the
 * navigator is shared or rebuilt depends entirely on that wrapped component.
 */
package app.navigation4;

import kotlin.jvm.internal.Intrinsics;
import app.permissions.DealDetailsViewModel;


public final class NavigationComponentDelegate implements MainComponent {
    private final MainComponent mainNavigationComponent;

    public NavigationComponentDelegate(MainComponent mainNavigationComponent) {
        Intrinsics.checkNotNullParameter(mainNavigationComponent, "mainNavigationComponent");
        this.mainNavigationComponent = mainNavigationComponent;
    }

    @Override // app.navigation4.MainComponent
    public DealDetailsViewModel getNavigator() {
        return this.mainNavigationComponent.getNavigator();
    }
}

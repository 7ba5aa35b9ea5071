/*
 * Wraps a CoreComponent, forwarding its configuration, preferences and Application getters on
 * every call. It adds a DealDetailsViewModel that NavigatorFactory builds on the first
 * getNavigator() call.
 */
package app.navigation4;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import kotlin.Lazy;

import app.config.AppConfig;
import app.permissions.DealDetailsViewModel;
import di.CoreComponent;
import app.util.AppPreferences;


public final class MainComponentImpl implements MainComponent, CoreComponent {
    private final CoreComponent coreComponent;
    private final Lazy navigatorLazy;

    public MainComponentImpl(CoreComponent coreComponent) {
        Intrinsics.checkNotNullParameter(coreComponent, "coreComponent");
        this.coreComponent = coreComponent;
        // Kotlin's synchronized lazy keeps that DealDetailsViewModel for the life of this
        // component, so later getNavigator() calls return the same object.
        this.navigatorLazy = LazyKt.lazy(NavigatorFactory.instance);
    }

    @Override // app.navigation4.MainComponent
    public DealDetailsViewModel getNavigator() {
        return (DealDetailsViewModel) this.navigatorLazy.getValue();
    }

    @Override // di.CoreComponent
    public AppConfig getNavigation() {
        return this.coreComponent.getNavigation();
    }

    @Override // di.CoreComponent
    public AppPreferences getAnalytics() {
        return this.coreComponent.getAnalytics();
    }

    @Override // di.CoreComponent
    public Application getApplication() {
        return this.coreComponent.getApplication();
    }
}

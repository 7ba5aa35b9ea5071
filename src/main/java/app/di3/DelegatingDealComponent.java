/*
 * Wraps another DealListComponent and forwards every getter to it unchanged, so it returns
 * whatever objects the wrapped component creates or caches and adds no state of its own.
 */
package app.di3;

import kotlin.jvm.internal.Intrinsics;
import app.config.AppConfig;
import app.deals.DealListTracker;
import app.permissions.DealDetailsViewModel;
import app.repository.DealRepository;


public final class DelegatingDealComponent implements DealListComponent {
    private final DealListComponent dealListComponent;

    public DelegatingDealComponent(DealListComponent dealListComponent) {
        // A null component fails here with an exception instead of on the first forwarded call.
        Intrinsics.checkNotNullParameter(dealListComponent, "dealListComponent");
        this.dealListComponent = dealListComponent;
    }

    @Override
    public AppConfig getNavigation() {
        return this.dealListComponent.getNavigation();
    }

    @Override
    public DealListTracker getDealsComponent() {
        return this.dealListComponent.getDealsComponent();
    }

    @Override
    public DealRepository getSearchComponent() {
        return this.dealListComponent.getSearchComponent();
    }

    @Override
    public DealDetailsViewModel getSettingsComponent() {
        return this.dealListComponent.getSettingsComponent();
    }
}

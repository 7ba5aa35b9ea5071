/*
 * Decorates another ComponentProvider for the deal details screen, forwarding each provider call
 * unchanged to the wrapped instance and adding a factory for the screen's view model.
 */
package app.inject;

import app.config.AppConfig;
import app.deals.DealTracker;
import app.map.MapComponent;
import app.permissions.DealDetailsViewModel;
import app.repository.DealRepository;
import app.util.AppPreferences;

public final class DealDetailsComponent implements ComponentProvider {

    private final ComponentProvider delegate;

    public DealDetailsComponent(ComponentProvider dealDetailsComponent) {
        this.delegate = dealDetailsComponent;
    }

    /**
     * Returns a new view model on each call; nothing is cached or taken from the delegate.
     */
    public DealDetailsViewModel createDealDetailsViewModel(){
        return new DealDetailsViewModel();
    }

    @Override
    public AppConfig getNavigation() {
        return delegate.getNavigation();
    }

    @Override
    public DealTracker searchComponent() {
        return delegate.searchComponent();
    }

    @Override
    public AppPreferences getAnalytics() {
        return delegate.getAnalytics();
    }

    @Override
    public DealRepository bookingComponent() {
        return delegate.bookingComponent();
    }

    @Override
    public MapComponent mapComponent() {
        return delegate.mapComponent();
    }


}

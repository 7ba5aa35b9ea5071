/*
 * Wraps another AppComponent, adds a factory for deal details view models and otherwise passes
 * calls straight through.
 */
package component;

import app.analytics2.PoiAnalyticsTracker;
import app.config.AppConfig;
import driveway.repository.DrivewayRepository;
import app.eventcache.EventRepository;
import app.gallery.GalleryRepository;
import app.permissions.DealDetailsViewModel;
import app.repository.DealRepository;
import app.repository.PoiRepository;
import app.util.AppPreferences;
import repository.SmartParkingRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every AppComponent accessor unchanged to the wrapped component, so both share the same
 * repository and tracker instances. createBelnoTra is the only addition.
 */
public final class BelnoTraComponent implements AppComponent {

    /**
     * The delegate that all nine accessors read from, so its caching and lifetime decide what this
     * component returns.
     */
    private final AppComponent belnoTraComponent;

    public BelnoTraComponent(AppComponent belnoTraComponent) {
        // A null delegate is rejected at construction rather than on the first forwarded call.
        Intrinsics.checkNotNullParameter(belnoTraComponent, "belnoTraComponent");
        this.belnoTraComponent = belnoTraComponent;
    }

    /**
     * Takes no arguments and draws nothing from the wrapped component. Each call returns a new
     * view model, so a caller that needs one shared instance must keep it itself.
     */
    public final DealDetailsViewModel createBelnoTra() {
        return new DealDetailsViewModel();
    }

    @Override
    public AppConfig getAppConfig() {
        return this.belnoTraComponent.getAppConfig();
    }

    @Override
    public PoiAnalyticsTracker getPoiAnalyticsTracker() {
        return this.belnoTraComponent.getPoiAnalyticsTracker();
    }

    @Override
    public AppPreferences getAppPreferences() {
        return this.belnoTraComponent.getAppPreferences();
    }

    @Override
    public DealRepository getDealRepository() {
        return this.belnoTraComponent.getDealRepository();
    }

    @Override
    public PoiRepository getPoiRepository() {
        return this.belnoTraComponent.getPoiRepository();
    }

    @Override
    public GalleryRepository getGalleryRepository() {
        return this.belnoTraComponent.getGalleryRepository();
    }

    @Override
    public EventRepository getEventRepository() {
        return this.belnoTraComponent.getEventRepository();
    }

    @Override
    public SmartParkingRepository getSmartParkingRepository() {
        return this.belnoTraComponent.getSmartParkingRepository();
    }

    @Override
    public DrivewayRepository getDrivewayRepository() {
        return this.belnoTraComponent.getDrivewayRepository();
    }

}

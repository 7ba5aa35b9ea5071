/*
 * Declares the accessors through which other code obtains app-wide configuration, preferences, the
 * POI analytics tracker and the data repositories from one component object.
 */
package component;

import app.analytics2.PoiAnalyticsTracker;
import app.config.AppConfig;
import driveway.repository.DrivewayRepository;
import app.eventcache.EventRepository;
import app.gallery.GalleryRepository;
import app.repository.DealRepository;
import app.repository.PoiRepository;
import app.util.AppPreferences;
import repository.SmartParkingRepository;

/**
 * Application-wide accessors. AppComponentImpl builds them, and BelnoTraComponent forwards each
 * call to a wrapped instance.
 */
public interface AppComponent {

    /**
     * In AppComponentImpl, config and preferences come from the core component, while each
     * repository and the tracker is created on first request and then reused.
     */
    AppConfig getAppConfig();

    PoiAnalyticsTracker getPoiAnalyticsTracker();

    AppPreferences getAppPreferences();

    DealRepository getDealRepository();

    PoiRepository getPoiRepository();

    GalleryRepository getGalleryRepository();

    EventRepository getEventRepository();

    SmartParkingRepository getSmartParkingRepository();

    DrivewayRepository getDrivewayRepository();

}

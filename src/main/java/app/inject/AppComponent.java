/*
 * Wraps a core component and creates three feature objects on first request: a deal tracker, a
 * deal repository built from two DAOs and a reservation remote source, and a map component over a
 * map data source. Each sits in a Kotlin Lazy, so its factory runs at most once and later calls
 * return the same instance; navigation, analytics and application calls go straight to the wrapped
 * core component. The factories call getApplication and getNavigation, so the core must be able to
 * supply them by the time a feature is first requested.
 */
package app.inject;

import android.app.Application;

import app.config.AppConfig;
import app.dao.DealDao;
import app.dao.PointOfInterestDao;
import app.deals.DealTracker;
import app.map.MapComponent;
import app.repository.DealRepository;
import app.reservation.network.ReservationRemoteDataSource;
import app.tripadvisor.MapDataSource;
import di.CoreComponent;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import app.util.AppPreferences;

/**
 * Builds feature dependencies lazily on top of the core component.
 */
public final class AppComponent implements ComponentProvider, CoreComponent {

    /**
     * Target of every non-feature accessor.
     */
    private final CoreComponent coreComponent; // dependency

    /**
     * Default lazy mode is synchronized, so concurrent first calls still run the factory once.
     */
    private final Lazy<DealTracker> searchLazy;
    private final Lazy<DealRepository> bookingLazy;
    private final Lazy<MapComponent> mapLazy;

    public AppComponent(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;

        // Creating the Lazy wrappers runs no factory; the work is deferred to the first accessor
        // call.
        bookingLazy = kotlin.LazyKt.lazy(new BookingComponentFactory());
        mapLazy = LazyKt.lazy(new MapComponentFactory());
        searchLazy = LazyKt.lazy(new SearchComponentFactory());
    }

    @Override
    public DealTracker searchComponent() {
        // First call builds the tracker; later calls return the cached one.
        return searchLazy.getValue();
    }

    @Override
    public DealRepository bookingComponent() {
        // First call builds the repository with its DAOs and remote source.
        return bookingLazy.getValue();
    }

    @Override
    public MapComponent mapComponent() {
        return mapLazy.getValue();
    }

    @Override
    public AppConfig getNavigation() {
        return coreComponent.getNavigation();
    }

    @Override
    public AppPreferences getAnalytics() {
        return coreComponent.getAnalytics();
    }

    @Override
    public Application getApplication() {
        return coreComponent.getApplication();
    }

    /**
     * Inner class so it can reach the outer accessors; both DAOs get the Application, and the
     * remote source gets the configured user agent and the connectivity manager.
     */
    private final class BookingComponentFactory implements Function0<DealRepository> {
        @Override
        public DealRepository invoke() {
            return new DealRepository(
                    new DealDao(getApplication()),
                    new PointOfInterestDao(getApplication()),
                    new ReservationRemoteDataSource(
                            getNavigation().getUserAgent(),
                            app.context.ContextExtensionsKt.getConnectivityManager(getApplication())
                    )
            );
        }
    }

    /**
     * Builds the map data source from the same user agent and connectivity manager used for
     * reservations.
     */
    private final class MapComponentFactory implements Function0<MapComponent> {
        @Override
        public MapComponent invoke() {
            return new MapComponent(
                    new MapDataSource(
                            getNavigation().getUserAgent(),
                            app.context.ContextExtensionsKt.getConnectivityManager(getApplication())
                    )
            );
        }
    }

    /**
     * The tracker needs only the Application.
     */
    private final class SearchComponentFactory implements Function0<DealTracker> {
        @Override
        public DealTracker invoke() {
            return new DealTracker(getApplication());
        }
    }
}

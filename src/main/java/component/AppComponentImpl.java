/*
 * Wires the app's repositories and POI analytics tracker on top of a core component. The
 * constructor registers one lazy factory per object, and each getter returns that lazy's value.
 * Nothing is therefore built until it is first requested, and later calls get the same instance.
 * The factories reach the Application, user agent and connectivity manager through this object's
 * own getters, which delegate to the core component. That component must therefore be able to
 * supply the Application and AppConfig whenever a repository is first requested.
 */
package component;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import androidx.preference.PreferenceManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import api.EventsRemoteDataSource;
import api.smartparking.SmartParkingRemoteDataSource;
import app.analytics2.PoiAnalyticsTracker;
import app.config.AppConfig;
import app.context.ContextExtensionsKt;
import app.dao.DealDao;
import app.dao.FavouriteDao;
import app.dao.PointOfInterestDao;
import app.driveway.api.DrivewayRemoteDataSource;
import driveway.repository.DrivewayRepository;
import app.eventcache.EventRepository;
import app.gallery.GalleryRepository;
import app.gallery2.GalleryRemoteDataSource;
import app.repository.DealRepository;
import app.repository.PoiRepository;
import app.reservation.network.ReservationRemoteDataSource;
import app.util.AppPreferences;
import di.CoreComponent;
import repository.SmartParkingRepository;

public final class AppComponentImpl implements AppComponent, CoreComponent, app.belnotra.BelnoTraComponent {

    /**
     * Source of the Application, config and preferences. Every forwarding getter and every factory
     * ultimately reads from it.
     */
    private final CoreComponent coreComponent;
    /**
     * Each Lazy keeps its factory until the first getValue, then caches the result for the
     * lifetime of this component. LazyKt.lazy without a mode synchronizes initialization, so
     * concurrent first calls still produce one instance.
     */
    private final Lazy<PoiRepository> profileLazy;
    private final Lazy<DealRepository> dealLazy;
    private final Lazy<DrivewayRepository> categoryLazy;
    private final Lazy<SmartParkingRepository> searchLazy;
    private final Lazy<PoiAnalyticsTracker> storageLazy;
    private final Lazy<GalleryRepository> routeLazy;
    private final Lazy<EventRepository> networkLazy;

    public AppComponentImpl(CoreComponent coreComponent) {
        // A null coreComponent is rejected here, before any lazy is set up.
        Intrinsics.checkNotNullParameter(coreComponent, "coreComponent");
        this.coreComponent = coreComponent;
        // These local classes implement Function0 so that lazy can call invoke on first access.
        // They capture this, so getApplication and getAppConfig resolve against this component.
        final class PoiRepositoryFactory extends Lambda<PoiRepository> implements Function0<PoiRepository> {
            PoiRepositoryFactory() {
                super(0);
            }

            @Override
            public final PoiRepository invoke() {
                // Both DAOs get the Application, and no remote source is involved, unlike most of
                // the other repositories.
                return new PoiRepository(new PointOfInterestDao(getApplication()), new FavouriteDao(getApplication()));
            }
        }
        this.profileLazy = LazyKt.lazy(new PoiRepositoryFactory());
        final class DealRepositoryFactory extends Lambda<DealRepository> implements Function0<DealRepository> {
            DealRepositoryFactory() {
                super(0);
            }

            @Override
            public final DealRepository invoke() {
                // Combines two DAOs with a reservation remote source that takes the configured
                // user agent and the Application's connectivity manager.
                return new DealRepository(new DealDao(getApplication()), new PointOfInterestDao(getApplication()), new ReservationRemoteDataSource(getAppConfig().getUserAgent(), ContextExtensionsKt.getConnectivityManager(getApplication())));
            }
        }
        this.dealLazy = LazyKt.lazy(new DealRepositoryFactory());
        final class DrivewayRepositoryFactory extends Lambda<DrivewayRepository> implements Function0<DrivewayRepository> {
            DrivewayRepositoryFactory() {
                super(0);
            }

            @Override
            public final DrivewayRepository invoke() {
                // Like the gallery and smart parking factories, this pairs the user agent with the
                // connectivity manager for its remote source.
                return new DrivewayRepository(new DrivewayRemoteDataSource(getAppConfig().getUserAgent(), ContextExtensionsKt.getConnectivityManager(getApplication())));
            }
        }
        this.categoryLazy = LazyKt.lazy(new DrivewayRepositoryFactory());
        final class SmartParkingRepositoryFactory extends Lambda<SmartParkingRepository> implements Function0<SmartParkingRepository> {
            SmartParkingRepositoryFactory() {
                super(0);
            }

            @Override
            public final SmartParkingRepository invoke() {
                return new SmartParkingRepository(new SmartParkingRemoteDataSource(getAppConfig().getUserAgent(), ContextExtensionsKt.getConnectivityManager(getApplication())));
            }
        }
        this.searchLazy = LazyKt.lazy(new SmartParkingRepositoryFactory());
        final class StorageFactory extends Lambda<PoiAnalyticsTracker> implements Function0<PoiAnalyticsTracker> {
            StorageFactory() {
                super(0);
            }

            @Override
            public final PoiAnalyticsTracker invoke() {
                return new PoiAnalyticsTracker(getApplication());
            }
        }
        this.storageLazy = LazyKt.lazy(new StorageFactory());
        final class GalleryRepositoryFactory extends Lambda<GalleryRepository> implements Function0<GalleryRepository> {
            GalleryRepositoryFactory() {
                super(0);
            }

            @Override
            public final GalleryRepository invoke() {
                return new GalleryRepository(new GalleryRemoteDataSource(getAppConfig().getUserAgent(), ContextExtensionsKt.getConnectivityManager(getApplication())));
            }
        }
        this.routeLazy = LazyKt.lazy(new GalleryRepositoryFactory());
        final class EventRepositoryFactory extends Lambda<EventRepository> implements Function0<EventRepository> {
            EventRepositoryFactory() {
                super(0);
            }

            @Override
            public final EventRepository invoke() {
                // The events source takes only the connectivity manager and no user agent. The
                // repository also receives the default SharedPreferences.
                ConnectivityManager connectivityManager = ContextExtensionsKt.getConnectivityManager(getApplication());
                EventsRemoteDataSource eventsRemoteDataSource = new EventsRemoteDataSource(connectivityManager);
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplication());
                // Throws if the default preferences lookup returns null, naming the call in the
                // message.
                Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(app)");
                return new EventRepository(eventsRemoteDataSource, preferences);
            }

        }
        this.networkLazy = LazyKt.lazy(new EventRepositoryFactory());
    }

    @Override
    public PoiAnalyticsTracker getPoiAnalyticsTracker() {
        // The first call runs StorageFactory, and later calls return the cached tracker.
        return storageLazy.getValue();
    }

    @Override
    public GalleryRepository getGalleryRepository() {
        return routeLazy.getValue();
    }

    @Override
    public PoiRepository getPoiRepository() {
        return profileLazy.getValue();
    }

    @Override
    public DealRepository getDealRepository() {
        return dealLazy.getValue();
    }

    @Override
    public EventRepository getEventRepository() {
        return networkLazy.getValue();
    }

    @Override
    public SmartParkingRepository getSmartParkingRepository() {
        return searchLazy.getValue();
    }

    @Override
    public DrivewayRepository getDrivewayRepository() {
        return categoryLazy.getValue();
    }

    @Override
    public AppConfig getAppConfig() {
        return coreComponent.getAppConfig();
    }

    @Override
    public AppPreferences getAppPreferences() {
        return coreComponent.getAppPreferences();
    }

    @Override
    public Application getApplication() {
        return coreComponent.getApplication();
    }

    /**
     * getNavigation and getAnalytics come from CoreComponent and pass its values through
     * unchanged, typed as AppConfig and AppPreferences.
     */
    @Override
    public AppConfig getNavigation() {
        return coreComponent.getNavigation();
    }

    @Override
    public AppPreferences getAnalytics() {
        return coreComponent.getAnalytics();
    }


}

/*
 * Serves CategoryComponent for the map by pairing lazily built repositories with pass-through core
 * objects. Each Lazy is created in the constructor, but its initializer runs only on the first
 * getter call, and LazyKt.lazy's default synchronized mode ensures each repository is built at
 * most once per instance. The core objects are never cached here; every call asks the wrapped
 * component again.
 */
package app.map;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.category.CategoryComponent;
import app.config.AppConfig;
import app.context.ContextExtensionsKt;
import app.dao.DealDao;
import app.dao.FavouriteDao;
import app.dao.PointOfInterestDao;
import app.offlinemap.TileProviderFactory;
import app.repository.CategoryRepository;
import app.repository.DealRepository;
import app.repository.PoiRepository;
import app.repository.SuggestionRepository;
import app.reservation.network.ReservationRemoteDataSource;
import app.tracking.AppAnalytics;
import app.util.AppPreferences;
import di.CoreComponent;

/**
 * Builds the map's repositories on first request and passes the core objects through from the
 * wrapped CoreComponent.
 */
public final class MapComponentImpl implements CategoryComponent {
    private final CoreComponent coreComponent;
    private final Lazy<PoiRepository> poiRepository;
    private final Lazy<DealRepository> dealRepository;
    private final Lazy<CategoryRepository> categoryRepository;
    private final Lazy<SuggestionRepository> suggestionRepository;
    private final Lazy<AppAnalytics> analytics;
    private final Lazy<TileProviderFactory> tileProviderFactory;

    public MapComponentImpl(CoreComponent coreComponent) {
        // Set first: the initializers reach the application through it on first access.
        this.coreComponent = coreComponent;
        // PoiRepository and DealRepository each get their own PointOfInterestDao; no DAO instance
        // is shared between them.
        poiRepository = LazyKt.lazy(() ->
                new PoiRepository(new PointOfInterestDao(getApplication()), new FavouriteDao(getApplication())));
        // The user agent comes from the core AppConfig and the connectivity manager from the
        // application, both read only when the deal repository is first requested.
        dealRepository = LazyKt.lazy(() -> new DealRepository(new DealDao(getApplication()),
                new PointOfInterestDao(getApplication()),
                new ReservationRemoteDataSource(getNavigation().getUserAgent(),
                        ContextExtensionsKt.getConnectivityManager(getApplication()))));
        categoryRepository = LazyKt.lazy(() -> new CategoryRepository(getApplication()));
        suggestionRepository = LazyKt.lazy(() -> new SuggestionRepository(getApplication()));
        analytics = LazyKt.lazy(() -> new AppAnalytics(getApplication()));
        tileProviderFactory = LazyKt.lazy(() -> new TileProviderFactory(getApplication()));
    }

    @Override
    public PoiRepository getPoiDataComponent() {
        return poiRepository.getValue();
    }

    @Override
    public DealRepository getMapComponent() {
        return dealRepository.getValue();
    }

    @Override
    public CategoryRepository getSharedViewModel() {
        return categoryRepository.getValue();
    }

    @Override
    public SuggestionRepository getSearchInteractor() {
        return suggestionRepository.getValue();
    }

    @Override
    public AppAnalytics getPoiFilterListComponent() {
        return analytics.getValue();
    }

    @Override
    public TileProviderFactory getListViewComponent() {
        return tileProviderFactory.getValue();
    }

    @Override
    public AppPreferences getDealListInteractor() {
        // Returns the core AppPreferences through getAnalytics, the same object that getter
        // returns.
        return getAnalytics();
    }

    @Override
    public AppConfig getPoiListInteractor() {
        // Returns the core AppConfig through getNavigation.
        return getNavigation();
    }

    @Override
    public AppPreferences getAnalytics() {
        return coreComponent.getAnalytics();
    }

    @Override
    public AppConfig getNavigation() {
        return coreComponent.getNavigation();
    }

    @Override
    public Application getApplication() {
        return coreComponent.getApplication();
    }
}

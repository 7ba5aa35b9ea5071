/*
 * Serves as the app-level dependency container. It forwards core dependencies to the wrapped
 * CoreComponent. It builds the repository, recommendation tracker and deal-details view model
 * lazily on first request, so each is created at most once per instance and later getters return
 * that same object.
 */
package app.component;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.config.AppConfig;
import app.dao.FavouriteDao;
import app.dao.PointOfInterestDao;
import app.permissions.DealDetailsViewModel;
import app.repository.PoiRepository;
import app.util.AppPreferences;
import di.CoreComponent;
import recommendation.RecommendationTracker;

public final class AppComponentImpl implements AppComponent, CoreComponent, RecommendationComponent {
    private final CoreComponent coreComponent;
    /**
     * Each Lazy runs its factory on the first getValue call; Kotlin's default lazy is
     * synchronized, so concurrent first calls still produce one instance.
     */
    private final Lazy<PoiRepository> pinComponent;
    private final Lazy<RecommendationTracker> mapComponent;
    private final Lazy<DealDetailsViewModel> settingsComponent;

    public AppComponentImpl(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
        // Both DAOs receive the Application from the core component, so the core component is
        // consulted only when the repository is first requested.
        pinComponent = LazyKt.lazy(() ->
                new PoiRepository(new PointOfInterestDao(getApplication()), new FavouriteDao(getApplication())));
        mapComponent = LazyKt.lazy(() -> new RecommendationTracker(getApplication()));
        settingsComponent = LazyKt.lazy(() -> new DealDetailsViewModel());
    }

    @Override
    public RecommendationTracker getMapComponent() {
        return mapComponent.getValue();
    }

    @Override
    public PoiRepository getPinComponent() {
        return pinComponent.getValue();
    }

    @Override
    public DealDetailsViewModel getSettingsComponent() {
        return settingsComponent.getValue();
    }

    @Override
    public AppConfig getNavigation() {
        return coreComponent.getNavigation();
    }

    @Override
    public AppPreferences getAppPreferences() {
        return coreComponent.getAppPreferences();
    }

    @Override
    public Application getApplication() {
        return coreComponent.getApplication();
    }

    @Override
    public AppPreferences getAnalytics() {
        return coreComponent.getAnalytics();
    }
}

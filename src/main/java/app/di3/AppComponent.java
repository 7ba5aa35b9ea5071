/*
 * Acts as the object graph for the deal screens. It satisfies CoreComponent and both
 * DealListComponent interfaces, forwarding the core getters to the wrapped coreComponent and
 * serving three objects that are each created once, on first request. The repository and tracker
 * providers read getApplication() and getNavigation() back through this instance when they run.
 * They therefore depend on coreComponent being set, which the constructor does before any getter
 * can be called.
 */
package app.di3;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import di.CoreComponent;

import kotlin.Lazy;

import app.context.ContextExtensionsKt;

import kotlin.jvm.internal.Lambda;

import app.config.AppConfig;
import app.dao.DealDao;
import app.dao.PointOfInterestDao;
import app.deals.DealListTracker;
import app.permissions.DealDetailsViewModel;
import app.repository.DealRepository;
import app.reservation.network.ReservationRemoteDataSource;
import app.util.AppPreferences;

/**
 * Navigation, analytics and application come straight from coreComponent; the three deal
 * components are built through providers passed to LazyKt.lazy and read back with getValue() and a cast.
 */
public final class AppComponent implements DealListComponent, CoreComponent, app.deallist.DealListComponent {
    private final CoreComponent coreComponent;
    /**
     * Holds a DealRepository, not a search component object; getSearchComponent casts its value
     * back.
     */
    private final Lazy searchComponentLazy;
    private final Lazy dealComponentLazy;
    private final Lazy settingsComponentLazy;

    public AppComponent(CoreComponent coreComponent) {
        // Throws at once on null, so every later delegate call can use coreComponent without a
        // check.
        Intrinsics.checkNotNullParameter(coreComponent, "coreComponent");
        this.coreComponent = coreComponent;
        // builds the repository from the application's DAOs and remote data source on first use
        final class SearchComponentProvider extends Lambda<DealRepository> implements kotlin.jvm.functions.Function0<DealRepository> {
            @Override
            public final DealRepository invoke() {
                return new DealRepository(new DealDao(AppComponent.this.getApplication()),
                        new PointOfInterestDao(AppComponent.this.getApplication()),
                        new ReservationRemoteDataSource(AppComponent.this.getNavigation().getUserAgent(),
                                ContextExtensionsKt.getConnectivityManager(AppComponent.this.getApplication())));
            }

            SearchComponentProvider() {
                super(0);
            }
        }
        // LazyKt.lazy with no mode argument synchronizes initialization, so the provider runs at
        // most once even if two threads ask together.
        this.searchComponentLazy = LazyKt.lazy(new SearchComponentProvider());
        final class DealComponentProvider extends Lambda<DealListTracker> implements kotlin.jvm.functions.Function0<DealListTracker> {
            @Override
            public final DealListTracker invoke() {
                return new DealListTracker(AppComponent.this.getApplication());
            }

            DealComponentProvider() {
                super(0);
            }
        }
        this.dealComponentLazy = LazyKt.lazy(new DealComponentProvider());
        // ProviderFactory.INSTANCE is shared, but each AppComponent keeps its own Lazy, so each
        // AppComponent gets its own DealDetailsViewModel.
        this.settingsComponentLazy = LazyKt.lazy(ProviderFactory.INSTANCE);
    }

    @Override
    public DealListTracker getDealsComponent() {
        // The first call builds a DealListTracker from the application; later calls return that
        // same object.
        return (DealListTracker) this.dealComponentLazy.getValue();
    }

    @Override
    public DealRepository getSearchComponent() {
        return (DealRepository) this.searchComponentLazy.getValue();
    }

    @Override
    public DealDetailsViewModel getSettingsComponent() {
        return (DealDetailsViewModel) this.settingsComponentLazy.getValue();
    }

    @Override
    public AppConfig getNavigation() {
        return this.coreComponent.getNavigation();
    }

    @Override
    public AppPreferences getAnalytics() {
        return this.coreComponent.getAnalytics();
    }

    @Override
    public Application getApplication() {
        return this.coreComponent.getApplication();
    }
}

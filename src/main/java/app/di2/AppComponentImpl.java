/*
 * Combines a CoreComponent with three lazily built services. Configuration, preferences and the
 * Application come straight from the wrapped CoreComponent on every call. The database updater,
 * registration repository and Firebase repository are each created by a Function0 provider on the
 * first call to their getter and then cached by Kotlin's lazy. The providers read the Application
 * and configuration back through this component's own getters, so they rely on coreComponent
 * already being set.
 */
package app.di2;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import kotlin.Lazy;

import nz.co.zenteto.data_and_sync.database.update.DatabaseUpdater;

import app.dao.RegistrationStore;
import repository.RegistrationRepository;
import app.config.AppConfig;
import app.firebase.FirebaseRepository;
import di.CoreComponent;
import app.context.ContextExtensionsKt;
import app.util.AppPreferences;
import registration.network.RegistrationRemoteDataSource;

import kotlin.jvm.internal.Lambda;

public final class AppComponentImpl implements AppComponent, CoreComponent, app.registration.RegistrationComponent {
    private final CoreComponent coreComponent;
    /**
     * Each Lazy uses Kotlin's default synchronized mode, so its value is built once per instance
     * and then reused; if construction throws, the next call tries again.
     */
    private final Lazy databaseUpdaterLazy;
    private final Lazy drivewayComponentLazy;
    private final Lazy pushMessagingLazy;

    public AppComponentImpl(CoreComponent coreComponent) {
        Intrinsics.checkNotNullParameter(coreComponent, "coreComponent");
        // Assigned before the lazies are created; the providers receive this but only use it when
        // invoked, which happens on a later getter call.
        this.coreComponent = coreComponent;
        this.drivewayComponentLazy = LazyKt.lazy(new DrivewayComponentProvider(this));
        // The Firebase provider needs no component state, so the shared singleton instance is used
        // instead of a new provider.
        this.pushMessagingLazy = LazyKt.lazy(MessagingComponentFactory.instance);
        this.databaseUpdaterLazy = LazyKt.lazy(new DatabaseUpdaterProvider(this));
    }

    @Override // app.di2.AppComponent
    public DatabaseUpdater getDatabaseUpdater() {
        return (DatabaseUpdater) this.databaseUpdaterLazy.getValue();
    }

    @Override // app.di2.AppComponent
    public RegistrationRepository getDrivewayComponent() {
        return (RegistrationRepository) this.drivewayComponentLazy.getValue();
    }

    @Override // app.di2.AppComponent
    public FirebaseRepository getPushMessagingClient() {
        return (FirebaseRepository) this.pushMessagingLazy.getValue();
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

    private static final class DatabaseUpdaterProvider extends Lambda<DatabaseUpdater> implements kotlin.jvm.functions.Function0<DatabaseUpdater> {
        final AppComponentImpl component;

        DatabaseUpdaterProvider(AppComponentImpl appComponentImpl) {
            super(0);
            this.component = appComponentImpl;
        }

        @Override
        public final DatabaseUpdater invoke() {
            // Runs on the first getDatabaseUpdater() call, with the Application from the wrapped
            // CoreComponent.
            return new DatabaseUpdater(this.component.getApplication());
        }
    }

    private static final class DrivewayComponentProvider extends Lambda<RegistrationRepository> implements kotlin.jvm.functions.Function0<RegistrationRepository> {
        final AppComponentImpl component;

        DrivewayComponentProvider(AppComponentImpl appComponentImpl) {
            super(0);
            this.component = appComponentImpl;
        }

        @Override
        public final RegistrationRepository invoke() {
            // Pairs a local RegistrationStore over the Application with a remote data source given
            // the user agent from getNavigation() and the ConnectivityManager obtained from the
            // Application.
            return new RegistrationRepository(new RegistrationStore(this.component.getApplication()), new RegistrationRemoteDataSource(this.component.getNavigation().getUserAgent(), ContextExtensionsKt.getConnectivityManager(this.component.getApplication())));
        }
    }
}

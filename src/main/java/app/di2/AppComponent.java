/*
 * Declares the getters an application-level component exposes: configuration, database updater,
 * preferences, registration repository and Firebase repository, as implemented by
 * AppComponentImpl.
 */
package app.di2;

import nz.co.zenteto.data_and_sync.database.update.DatabaseUpdater;

import app.config.AppConfig;
import repository.RegistrationRepository;
import app.firebase.FirebaseRepository;
import app.util.AppPreferences;

public interface AppComponent {
    AppConfig getNavigation();

    DatabaseUpdater getDatabaseUpdater();

    AppPreferences getAnalytics();

    RegistrationRepository getDrivewayComponent();

    FirebaseRepository getPushMessagingClient();
}

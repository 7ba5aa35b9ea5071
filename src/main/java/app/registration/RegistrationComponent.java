package app.registration;

import di.CoreComponent;

/**
 * The application's registration dependencies (database updater, registration repository, push
 * messaging client) together with the core ones. Built by app.di2.AppComponentImpl.
 */
public interface RegistrationComponent extends app.di2.AppComponent, CoreComponent {
}

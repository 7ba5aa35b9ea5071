/*
 * Holds only the dependencies object and caches nothing: each method either constructs a new
 * object or reads a property of dependencies. Two classes share the name RegistrationComponent, so
 * the parameter type is written fully qualified.
 */
package registration

import app.permissions.DealDetailsViewModel
import app.registration.RegistrationViewModel
import app.util.AppPreferences

/**
 * The onboarding screens' component (registration, disclaimer, walkthrough), built from the
 * application's registration dependencies.
 */
class RegistrationComponent(private val dependencies: app.registration.RegistrationComponent) {

    /** A new view model on every call; the screens keep one per registration graph. */
    fun registrationViewModel(): RegistrationViewModel = RegistrationViewModel(
        dependencies.application,
        dependencies.drivewayComponent,
        dependencies.pushMessagingClient,
        dependencies.databaseUpdater,
        dependencies.navigation,
    )

    fun getLocationPermissions(): DealDetailsViewModel = DealDetailsViewModel()

    fun provideAppPreferences(): AppPreferences = dependencies.analytics
}

/*
 * registrationAttempts holds a value from the start, and switchMap turns each value into a fresh
 * register call, so registration runs as soon as resourceState is observed; liveData blocks start
 * only when active. navigateTo reads the stored preferences on each call, so the next screen
 * depends on what earlier screens saved, and ActionResolver turns that into a navigation action.
 */
package app.registration

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.config.AppConfig
import app.config.AppPrefs
import app.config.LanguageUtil
import app.firebase.FirebaseRepository
import app.navigation6.ActionResolver
import app.navigation6.Screen
import event.Event2
import nz.co.zenteto.app_component.registration.model.Registration
import nz.co.zenteto.data_and_sync.database.update.DatabaseUpdater
import registration.RegistrationRequest
import repository.RegistrationRepository
import resource.Resource

/**
 * Onboarding shared by the registration graph's screens: registers the device, starts the
 * database update, and after each screen goes on to the next one still due (disclaimer, then
 * walkthrough) or reports the onboarding complete.
 */
class RegistrationViewModel internal constructor(
    private val application: Application,
    private val registrationRepository: RegistrationRepository,
    private val pushMessagingClient: FirebaseRepository,
    private val databaseUpdater: DatabaseUpdater,
    private val appConfig: AppConfig,
) : ViewModel() {

    private val actionResolver = ActionResolver()

    /** Each value starts one registration; the first is set at creation. */
    private val registrationAttempts = MutableLiveData(Unit)

    /** The state of the latest registration: loading, then success or error. */
    val resourceState: LiveData<Resource<Registration>> = registrationAttempts.switchMap { register() }

    private val mutableNavigationEvent = MutableLiveData<Event2<Int>>()

    /** The navigation action to the next onboarding screen. */
    val navigationEvent: LiveData<Event2<Int>> = mutableNavigationEvent

    private val mutableSuccessEvent = MutableLiveData<Event2<Boolean>>()

    /** Set once no onboarding screen is due any more. */
    val successEvent: LiveData<Event2<Boolean>> = mutableSuccessEvent

    fun retry() {
        // switchMap drops the previous attempt's LiveData, so a result still pending from it no
        // longer reaches resourceState.
        registrationAttempts.value = Unit
    }

    /** The result arrives as a DatabaseUpdater.ACTION_DATABASE_UPDATED broadcast. */
    fun startDbUpdate() {
        databaseUpdater.upgrade()
    }

    /**
     * Called when [screen] is done: navigates to the next screen still due, or reports success
     * when there is none (or no action leads there from [screen]).
     */
    fun navigateTo(screen: Screen) {
        // Terms come first: a user who has not accepted them sees the disclaimer even when the
        // walkthrough is also due. Example: terms accepted with the walkthrough due gives
        // WALKTHOUGH.
        val next = when {
            !AppPrefs.hasAcceptedTerms(application) -> Screen.DISCLAIMER
            AppPrefs.shouldShowWalkthrough(application) -> Screen.WALKTHOUGH
            else -> Screen.MAIN
        }
        val action = actionResolver.resolveAction(screen, next)
        if (action != null) {
            mutableNavigationEvent.value = Event2<Int>(action)
        } else {
            mutableSuccessEvent.value = Event2(true)
        }
    }

    /** A registered user renews the registration with the current push token. */
    private fun register(): LiveData<Resource<Registration>> = liveData {
        // Suspends until the push client returns a token; the request is then built from the
        // stored user id, session key and API key.
        val token = pushMessagingClient.requestToken()
        val request = RegistrationRequest(
            AppPrefs.getUserId(application),
            AppPrefs.getUserSessionKey(application),
            token,
            appConfig.deviceIdSuffix,
            AppPrefs.getApiKey(application),
            LanguageUtil(application).getLocale(),
        )
        // emitSource forwards every state the repository emits, loading included, until the next
        // attempt replaces this block.
        emitSource(registrationRepository.register(request))
    }
}

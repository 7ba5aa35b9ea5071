/*
 * Holds the main screen's state as LiveData for the host activity. The registration check is one
 * object fixed at construction, the location is whatever was last passed to updateLocation, and
 * openLocationSettings posts an Event2 that wraps the app-details settings intent for this
 * package. Both setters assign value, which LiveData allows only on the main thread.
 */
package viewmodel

import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.navigation3.IntentDestination
import app.navigation5.SystemIntents
import event.Event2
import registration.DatabaseUpdateCheck

/**
 * The main screen's state, shared with the host activity: whether onboarding is still due, the
 * device location, and the screens to open.
 */
class BottomNavigationViewModel(application: Application) : AndroidViewModel(application) {

    /** Its needsDatabaseUpdate() reads the current state on every call. */
    val registrationCheck: LiveData<DatabaseUpdateCheck> = MutableLiveData(DatabaseUpdateCheck(application))

    private val mutableLocation = MutableLiveData<Location?>()

    /** The latest foreground location; null while it is unknown. */
    val location: LiveData<Location?> = mutableLocation

    private val mutableNavigationEvents = MutableLiveData<Event2<IntentDestination>>()
    val navigationEvents: LiveData<Event2<IntentDestination>> = mutableNavigationEvents

    /**
     * Null is accepted and sets the location back to unknown.
     */
    fun updateLocation(location: Location?) {
        mutableLocation.value = location
    }

    /** The app's system settings page, where the location permission can be granted. */
    fun openLocationSettings() {
        mutableNavigationEvents.value =
            Event2(SystemIntents.INSTANCE.appDetailsSettings(getApplication<Application>().packageName))
    }
}

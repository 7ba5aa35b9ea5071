/*
 * Logs booking analytics events through a Firebase-backed tracker. trackPageView logs a
 * confirm-dates event right away. sendBookingClicked launches a coroutine on the main dispatcher
 * that looks up the point of interest by id, then logs a select-dates event with its main
 * category.
 */
package app.booking.analytics

import app.analytics.FirebaseTracker
import app.analytics.events.PoiBookConfirmDatesEvent
import app.analytics.events.PoiBookSelectDatesEvent
import app.repository.PoiRepository
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import deals.model.PoiWithCategories
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nz.co.zenteto.app_component.profile.booking.model.AvailabilityDay

class BookingAnalyticsInteractor(private val poiRepository: PoiRepository) :
    CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    private val tracker = FirebaseTracker(Firebase.analytics)

    fun trackPageView() {
        tracker.logEvent(PoiBookConfirmDatesEvent())
    }

    fun sendBookingClicked(id: Long, availabilityType: AvailabilityDay, bookingName: String) {
        launch {
            // When the repository returns null for the id, the let block is skipped and no event
            // is logged.
            poiRepository.getPoiById(id)?.let { poi: PoiWithCategories ->
                tracker.logEvent(
                    PoiBookSelectDatesEvent(
                        poi.pointOfInterest,
                        availabilityType,
                        bookingName,
                        poi.categories?.mainCategory
                    )
                )
            }
        }
    }
}

package nz.co.zenteto.app_component.profile.booking.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nz.co.zenteto.app_component.profile.booking.model.accommodation.AccommodationBooking
import nz.co.zenteto.app_component.profile.booking.model.activity.ActivityBooking

/** What a POI offers for booking (GET api/integrations/{poiId}/summary). */
@Serializable
data class BookingsOverview(
    @SerialName("accommodation_bookings") val accommodationBookings: List<AccommodationBooking> = emptyList(),
    @SerialName("activity_bookings") val activityBookings: List<ActivityBooking> = emptyList(),
    @SerialName("terms_and_conditions") val termsAndConditions: String? = null,
)

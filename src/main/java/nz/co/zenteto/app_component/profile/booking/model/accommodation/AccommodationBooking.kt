/*
 * Decoded from the summary's accommodation_bookings; only id has no default, so an entry without
 * it fails to decode. The getters below derive what a row shows.
 */
package nz.co.zenteto.app_component.profile.booking.model.accommodation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One accommodation type a POI offers, with its availability for tonight, tomorrow and other nights. */
@Serializable
data class AccommodationBooking(
    val id: String,
    val name: String = "",
    val summary: String? = null,
    val description: String? = null,
    @SerialName("min_sleeps") val minSleeps: Int = 0,
    @SerialName("max_sleeps") val maxSleeps: Int = 0,
    @SerialName("price") val priceFrom: Float? = null,
    val currency: String? = null,
    val photos: List<String> = emptyList(),
    val availability: Availability? = null,
) {
    val photoUrl: String?
        get() = photos.firstOrNull()

    val gallery: List<String>
        get() = photos

    /** "2", "2 - 4" or "up to 4". */
    val sleepsText: String
        get() = when {
            // Equal bounds or an unset maximum give the minimum alone: 2 and 2 give "2", and 2 and
            // 0 give "2".
            minSleeps == maxSleeps || maxSleeps == 0 -> "$minSleeps"
            // 0 and 4 give "up to 4"; otherwise 2 and 4 give "2 - 4".
            minSleeps == 0 -> "up to $maxSleeps"
            else -> "$minSleeps - $maxSleeps"
        }

    /**
     * A sold-out slot is still a non-null slot, so it counts as availability here.
     */
    fun hasNoAvailability(): Boolean =
        availability == null || (availability.today == null && availability.tomorrow == null && availability.other == null)
}

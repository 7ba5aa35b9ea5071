/*
 * Decoded from activity_bookings. Unlike the accommodation model, its id is a Long and its slots
 * come as a Session, which also has a now slot.
 */
package nz.co.zenteto.app_component.profile.booking.model.activity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One activity (product) a POI offers, with its sessions. */
@Serializable
data class ActivityBooking(
    val id: Long,
    val name: String = "",
    val summary: String? = null,
    val description: String? = null,
    @SerialName("price") val priceFrom: Float? = null,
    val currency: String? = null,
    val photos: List<String> = emptyList(),
    val session: Session? = null,
) {
    val photoUrl: String?
        get() = photos.firstOrNull()

    val gallery: List<String>
        get() = photos

    /**
     * True when no session came or all four slots are null.
     */
    fun hasNoAvailability(): Boolean =
        session == null || (session.now == null && session.today == null && session.tomorrow == null && session.other == null)
}

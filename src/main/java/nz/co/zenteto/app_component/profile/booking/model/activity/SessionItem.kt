/*
 * One session slot of an activity. day is @Transient, so JSON never sets it and each decoded item
 * starts as TODAY until the row assigns its slot.
 */
package nz.co.zenteto.app_component.profile.booking.model.activity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import nz.co.zenteto.app_component.profile.booking.model.AvailabilityDay
import nz.co.zenteto.app_component.profile.booking.model.toOffsetDateTime
import org.threeten.bp.OffsetDateTime

/** One session of an activity, with the booking page to open. */
@Serializable
data class SessionItem(
    val name: String? = null,
    @SerialName("date") val dateText: String? = null,
    val price: Float? = null,
    @SerialName("available") val availableCount: Int = 0,
    @SerialName("sold_out") val isSoldOut: Boolean = false,
    val url: String? = null,
) {
    /** The slot the user picked this from; set by the row before it is handed on. */
    @Transient
    var day: AvailabilityDay = AvailabilityDay.TODAY

    /**
     * Recomputed on each read; date-only text gives midnight UTC and unreadable text gives null.
     */
    val date: OffsetDateTime?
        get() = dateText.toOffsetDateTime()

    /**
     * Read-only view of day.
     */
    val availabilityDay: AvailabilityDay
        get() = day
}

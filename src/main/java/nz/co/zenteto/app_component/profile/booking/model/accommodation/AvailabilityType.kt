/*
 * One day slot of an accommodation type. day is @Transient, so it is never read from or written to
 * JSON and is TODAY after every decode.
 */
package nz.co.zenteto.app_component.profile.booking.model.accommodation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import nz.co.zenteto.app_component.profile.booking.model.AvailabilityDay
import nz.co.zenteto.app_component.profile.booking.model.toOffsetDateTime
import org.threeten.bp.OffsetDateTime

/** Availability of an accommodation type on one day, with the booking page to open. */
@Serializable
data class AvailabilityType(
    @SerialName("date") val dateText: String? = null,
    @SerialName("available") val availableCount: Int = 0,
    @SerialName("sold_out") val isSoldOut: Boolean = false,
    val url: String? = null,
) {
    /** The slot the user picked this from; set by the row before it is handed on. */
    @Transient
    var day: AvailabilityDay = AvailabilityDay.TODAY

    /**
     * Parsed from dateText on each read; date-only text becomes midnight UTC and unreadable text
     * gives null.
     */
    val date: OffsetDateTime?
        get() = dateText.toOffsetDateTime()

    /**
     * Read-only view of day.
     */
    val availabilityDay: AvailabilityDay
        get() = day
}

/*
 * Decoded with kotlinx.serialization. Every property has a default, so absent keys decode without
 * error, and each SerialName maps a snake_case key onto the property beside it.
 */
package nz.co.zenteto.app_component.profile.booking.model.accommodation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nz.co.zenteto.app_component.profile.booking.model.toLocalDate
import org.threeten.bp.LocalDate

/** Bookable stay of one accommodation type (GET api/integrations/{poiId}/availability?accommodation_type_id=).
 * BookingViewModel hands these on as the date picker's data: name is the booking page's URL (with
 * date placeholders), adults/children the most/fewest nights, arrival/departure the first/last
 * bookable date, photos the dates sold out.
 */
@Serializable
data class AccommodationAvailability(
    @SerialName("booking_url") val name: String = "",
    @SerialName("maximum_nights") val adults: Int = 0,
    @SerialName("minimum_nights") val children: Int = 0,
    @SerialName("first_date") val arrivalDateText: String? = null,
    @SerialName("last_date") val departureDateText: String? = null,
    @SerialName("unavailable_dates") val photos: List<String> = emptyList(),
) {
    /**
     * Parsed from the text on every read, not stored; missing or unreadable text gives null.
     */
    val arrivalDate: LocalDate?
        get() = arrivalDateText.toLocalDate()

    /**
     * Same rule as arrivalDate, for the last bookable date.
     */
    val departureDate: LocalDate?
        get() = departureDateText.toLocalDate()
}

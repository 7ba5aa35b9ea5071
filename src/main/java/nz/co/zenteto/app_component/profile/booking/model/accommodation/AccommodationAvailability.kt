package nz.co.zenteto.app_component.profile.booking.model.accommodation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nz.co.zenteto.app_component.profile.booking.model.toLocalDate
import org.threeten.bp.LocalDate

/** Bookable stay of one accommodation type (GET api/integrations/{poiId}/availability?accommodation_type_id=). */
@Serializable
data class AccommodationAvailability(
    val name: String = "",
    val adults: Int = 0,
    val children: Int = 0,
    @SerialName("arrival_date") val arrivalDateText: String? = null,
    @SerialName("departure_date") val departureDateText: String? = null,
    val photos: List<String> = emptyList(),
) {
    val arrivalDate: LocalDate?
        get() = arrivalDateText.toLocalDate()

    val departureDate: LocalDate?
        get() = departureDateText.toLocalDate()
}

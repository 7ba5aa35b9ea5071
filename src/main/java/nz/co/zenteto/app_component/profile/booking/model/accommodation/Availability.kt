/*
 * Three optional slots of an accommodation type; all null means nothing is bookable.
 */
package nz.co.zenteto.app_component.profile.booking.model.accommodation

import kotlinx.serialization.Serializable

@Serializable
data class Availability(
    val today: AvailabilityType? = null,
    val tomorrow: AvailabilityType? = null,
    val other: AvailabilityType? = null,
)

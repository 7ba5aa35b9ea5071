package nz.co.zenteto.app_component.profile.booking.model.activity

import kotlinx.serialization.Serializable

/** Sessions of an activity: one starting now, the next today and tomorrow, and any later one. */
@Serializable
data class Session(
    val now: SessionItem? = null,
    val today: SessionItem? = null,
    val tomorrow: SessionItem? = null,
    val other: SessionItem? = null,
)

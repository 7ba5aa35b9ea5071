package nz.co.zenteto.app_component.profile.driveway.model

import kotlinx.serialization.Serializable

/** Free driveway-camping spaces at a POI on one day (GET /api-v1/driveway-camping/{poiId}/availability). */
@Serializable
data class DrivewayAvailability(
    val date: String,
    val total: Int = 0,
    val available: Int = 0,
)

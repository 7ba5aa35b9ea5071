package nz.co.zenteto.app_component.profile.smartpark.model

import kotlinx.serialization.Serializable

/** Free smart-parking bays at a POI on one day (GET /api-v1/poi/smartparking/{poiId}/availability). */
@Serializable
data class SmartParkingAvailability(
    val date: String,
    val total: Int = 0,
    val available: Int = 0,
)

package nz.co.zenteto.app_component.profile.tripadvisor.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A POI's TripAdvisor rating and latest reviews (GET /api-v1/trip_advisor/poi?id=). */
@Serializable
data class TripAdvisorReview(
    val rating: Float = 0f,
    @SerialName("review_count") val reviewCount: Int = 0,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("rating_image_url") val ratingImageUrl: String? = null,
    @SerialName("review_url") val reviewUrl: String? = null,
    @SerialName("booking_url") val bookingUrl: String? = null,
    val comments: List<TripAdvisorComment> = emptyList(),
) {
    /** The page of all reviews. */
    val url: String?
        get() = reviewUrl
}

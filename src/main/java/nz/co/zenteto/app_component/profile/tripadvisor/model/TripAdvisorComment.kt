/*
 * Holds one deserialized TripAdvisor review and parses its date text into a Date on each read.
 */
package nz.co.zenteto.app_component.profile.tripadvisor.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One TripAdvisor review, with the page of its full text. */
@Serializable
data class TripAdvisorComment(
    val title: String? = null,
    val text: String? = null,
    val rating: Float = 0f,
    @SerialName("date") val dateText: String? = null,
    @SerialName("rating_image_url") val ratingImageUrl: String? = null,
    val url: String? = null,
) {
    /** The day it was published ("2026-10-11"), or null when unknown. */
    val publishedDate: Date?
        get() = dateText?.let {
            try {
                // Only the first ten characters are parsed, so text that goes on with a time still
                // reads as its day; a new formatter is made on each read, and unparseable text
                // gives null.
                SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it.take(10))
            } catch (e: ParseException) {
                null
            }
        }
}

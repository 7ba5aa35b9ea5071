/*
 * Holds a proximity suggestion from the poll and decides on the device whether it applies:
 * isActiveFor() filters by the disabled flag, expiry and the user's distance from the point, and
 * isNotifiable gates repeats by the seen date and cooldown. isSeen, dateActivated and
 * previousSuggestion are @Transient, so the JSON format never reads or writes them. show_distance
 * and disabled decode through BoolInt, and the action through ImportActionCode.
 */
package nz.co.zenteto.data_and_sync.entity

import android.location.Location
import android.net.Uri
import app.favourites.ImportActionSerializer
import app.serialization.BoolIntSerializer
import app.serialization.UnixTimestampSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import java.util.Date

/**
 * A nearby suggestion as the poll delivers it (expires_at in epoch seconds, flags as 0/1): a place
 * or message shown when the user comes within outerRadius metres of its point. Seen state is kept
 * on the device.
 */
@Serializable
class Suggestion(
    val id: Long = 0,
    @SerialName("poi_id") val poiId: Long? = null,
    @SerialName("title_en") val titleEn: String? = null,
    @SerialName("title_zh") val titleZh: String? = null,
    @SerialName("title_de") val titleDe: String? = null,
    @SerialName("title_fr") val titleFr: String? = null,
    @SerialName("description_en") val descriptionEn: String? = null,
    @SerialName("description_de") val descriptionDe: String? = null,
    @SerialName("description_fr") val descriptionFr: String? = null,
    @SerialName("description_zh") val descriptionZh: String? = null,
    @Transient var isSeen: Boolean = false,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("text_color") val textColor: String? = null,
    @SerialName("menu_icon_id") val menuIconId: Int? = null,
    val url: String? = null,
    @SerialName("show_distance") @Serializable(with = BoolInt::class) val showDistance: Boolean = false,
    @SerialName("action") @Serializable(with = ImportActionCode::class) val importAction: ImportAction = ImportAction.NEW,
    val cooldown: Float? = null,
    @SerialName("previous_suggestion_id") val previousSuggestionId: Long? = null,
    val longitude: Double = 0.0,
    val latitude: Double = 0.0,
    @SerialName("outer_radius") val outerRadius: Double = 0.0,
    @SerialName("inner_radius") val innerRadius: Double? = null,
    val type: String = "",
    @Serializable(with = BoolInt::class) val disabled: Boolean = false,
    @SerialName("expires_at") @Serializable(with = UnixTimestampSerializer::class) val expiresAt: Date? = null,
    @Transient var dateActivated: Date? = null,
    @SerialName("install_delay") val installDelay: Float? = null,
    @SerialName("parameters") val parameter: Parameter? = null,
    @Transient var previousSuggestion: Suggestion? = null,
) : java.io.Serializable {

    /** The parameters as the JSON text they are stored in. */
    val parameters: String?
        get() = parameter?.let { Json.encodeToString(Parameter.serializer(), it) }

    val suggestionId: Long
        get() = id

    val name: String?
        get() = titleEn

    val externalUrl: String?
        get() = url

    val radius: Double
        get() = outerRadius

    val isWarning: Boolean
        get() = type == warningType

    val isEnabled: Boolean
        get() = !disabled

    /** Seen, dismissed: the user has had this suggestion; the date is when. */
    var dismissed: Boolean
        get() = isSeen
        set(value) {
            isSeen = value
        }

    // dismissedAt and seenDate both read and write dateActivated, so setting either changes the
    // other and restarts the cooldown.
    var dismissedAt: Date?
        get() = dateActivated
        set(value) {
            dateActivated = value
        }

    var seenDate: Date?
        get() = dateActivated
        set(value) {
            dateActivated = value
        }

    /**
     * No seen date yet (a notified suggestion gets it when the user leaves its fence), or seen
     * longer ago than its cooldown (hours).
     */
    val isNotifiable: Boolean
        get() {
            val seen = dateActivated ?: return true
            // Once a suggestion is seen, a null cooldown keeps it from notifying again. Example:
            // cooldown 1.5 is 5,400,000 ms, so one seen 90 minutes ago notifies and one seen 89
            // minutes ago does not.
            return cooldown != null && System.currentTimeMillis() - seen.time >= cooldown * 3_600_000L
        }

    /**
     * Enabled, not expired, and the user (where known) outside its inner radius: someone already
     * at the place needs no suggestion to go there.
     */
    fun isActiveFor(userLocation: Location?): Boolean {
        // Checked before location, so a disabled or expired suggestion is inactive wherever the
        // user is; before() is strict, so an expiry equal to now still counts as active.
        if (disabled || (expiresAt != null && expiresAt.before(Date()))) {
            return false
        }
        // With no position or no inner radius, nothing can be excluded by distance.
        if (userLocation == null || innerRadius == null) {
            return true
        }
        val point = Location("Suggestion")
        point.latitude = latitude
        point.longitude = longitude
        // Both sides are in metres, and a user exactly on the inner radius counts as inside.
        // Example: an inner radius of 50 and a distance of 50.0 gives false.
        return point.distanceTo(userLocation) > innerRadius
    }

    /** The suggestion's URL with the user and, when given, the user's position as query values. */
    fun buildUrl(userId: String, latitude: String?, longitude: String?): String? {
        // No URL gives null, whatever user and position are passed.
        if (url == null) {
            return null
        }
        val builder = Uri.parse(url).buildUpon().appendQueryParameter("user_id", userId)
        // The position goes in only when both coordinates are given, never one alone.
        if (latitude != null && longitude != null) {
            builder.appendQueryParameter("latitude", latitude).appendQueryParameter("longitude", longitude)
        }
        return builder.build().toString()
    }

    // Equality by id alone lets a copy from a later poll match the stored one whatever its other
    // fields; hashCode follows the id.
    override fun equals(other: Any?): Boolean = other is Suggestion && other.id == id

    override fun hashCode(): Int = id.hashCode()

    companion object {
        /** The type of a warning. */
        val warningType = "warning"

        /** The type of a quick tip. */
        val quickTipType = "quick_tip"
    }
}

private object BoolInt : KSerializer<Boolean> by BoolIntSerializer.inst

private object ImportActionCode : KSerializer<ImportAction> by ImportActionSerializer.INSTANCE

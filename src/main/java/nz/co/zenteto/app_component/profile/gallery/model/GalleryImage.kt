/*
 * Holds one gallery photo, parcelable between screens and serializable from JSON, and builds its
 * sized image URL.
 */
package nz.co.zenteto.app_component.profile.gallery.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A photo of a POI or of a bookable product (GET /api-v1/photos/list?poi_id=), at its place in the gallery. */
@Parcelize
@Serializable
data class GalleryImage(
    val id: Long = 0,
    val position: Int = 0,
    val url: String? = null,
    val caption: String? = null,
    val rating: Float = 0f,
) : Parcelable {

    /** The photo's address, asking the image host for the given size when one is named. */
    fun getImageUrl(size: String? = null): String? {
        // No URL gives null, and no size gives the URL unchanged; size "large" adds size=large
        // after any existing query.
        if (url == null || size == null) return url
        return Uri.parse(url).buildUpon().appendQueryParameter("size", size).build().toString()
    }
}

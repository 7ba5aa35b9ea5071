/*
 * Holds a map camera target and zoom as a Parcelable value, with equality, hashing and text all
 * built from both fields.
 */
package app.model.map

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
class MapsCameraPosition (val target: LatLng, val zoom: Float) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so a subclass instance never equals a base instance, even with
        // the same fields.
        if (MapsCameraPosition::class.java != other?.javaClass) return false
        other as MapsCameraPosition
        if (target != other.target) return false
        return zoom == other.zoom
    }

    override fun hashCode(): Int {
        return target.hashCode() * 31 + zoom.hashCode()
    }

    override fun toString(): String {
        return "MapsCameraPosition(target=$target, zoom=$zoom)"
    }
}

/*
 * Formats a distance in meters for display.
 */
package app.config

import android.content.Context
import nz.co.zenteto.R
import nz.co.zenteto.core.util.DistanceUtils

/** Distance to a place for display: "850m", "1.5km", or N/A while the distance is unknown. */
object DistanceFormatter {

    fun format(context: Context, meters: Float?): String {
        if (meters == null) return context.getString(R.string.na)
        // Under 1000 the value is truncated, so 999.9 gives "999m". Longer distances go to
        // DistanceUtils, with surrounding spaces trimmed.
        return if (meters < 1000f) "${meters.toInt()}m" else DistanceUtils.formatDistance(meters).trim()
    }

    fun formatDistance(context: Context, meters: Float?): String = format(context, meters)
}

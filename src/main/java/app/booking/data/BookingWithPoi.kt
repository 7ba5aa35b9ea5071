/*
 * Pairs a stored booking with its POI; the poiWithCategories property just returns that same poi
 * value.
 */
package app.booking.data

import app.booking.model.Booking
import deals.model.PoiWithCategories

/** A booking the user made, with the POI it is at (null when that POI is unknown). */
data class BookingWithPoi(
    val booking: Booking,
    val poi: PoiWithCategories?,
) {
    val poiWithCategories: PoiWithCategories?
        get() = poi
}

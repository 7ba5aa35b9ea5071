/*
 * Groups one POI with its deals and exposes the POI's location and weight for distance-based
 * ordering.
 */
package deals.model

import android.location.Location
import app.util.WeightedLocation
import nz.co.zenteto.data_and_sync.entity.Deal

/**
 * A POI with its deals, one row of the deal lists; sorted by distance as its POI.
 */
class ItemMap @JvmOverloads constructor(
    val poi: PoiWithCategories?,
    val deals: MutableList<Deal> = ArrayList(),
) : WeightedLocation {
    /**
     * Without a POI, id is 0 and weight 0.0.
     */
    val id: Long
        get() = poi?.id ?: 0

    override fun getLocation(): Location? = poi?.location

    override fun getWeight(): Double = poi?.weight ?: 0.0
}

package deals.model

import android.location.Location
import app.util.WeightedLocation
import nz.co.zenteto.data_and_sync.entity.Deal

/** A POI with its deals: one group of the deal lists, sorted by the POI's distance. */
data class ItemMap(
    val poi: PoiWithCategories?,
    val deals: MutableList<Deal> = mutableListOf(),
) : WeightedLocation {

    /** The POI's id, or null without a POI. */
    val id: Long?
        get() = poi?.id

    override fun getLocation(): Location? = poi?.location

    override fun getWeight(): Double = poi?.weight ?: 0.0
}

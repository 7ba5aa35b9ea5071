package deals.model

import nz.co.zenteto.data_and_sync.entity.Deal

/**
 * A POI with its deals, one row of the deal lists.
 */
class ItemMap @JvmOverloads constructor(
    val poi: PoiWithCategories?,
    val deals: MutableList<Deal> = ArrayList(),
) {
    val id: Long
        get() = poi?.id ?: 0
}

/*
 * Collects a place input, and a new instance stamps localId with the current time in milliseconds.
 * The POI constructor seeds the name, the main category and the subcategory list from an existing
 * POI, so a report starts from its current values. Missing categories give a null main category
 * and an empty list, and the other fields stay null. getId() returns poiId, which is null for a
 * brand-new place.
 */
package nz.co.zenteto.data_and_sync.entity.userinput

import app.userinput.model.Identifiable
import deals.model.PoiWithCategories
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A place the user adds, or a change or problem they report for a stored POI (poiId), sent with
 * the next poll.
 */
@Parcelize
@Serializable
class UserInputPoi @JvmOverloads constructor(
    @SerialName("poi_id") var poiId: Long? = null,
    @SerialName("local_id") val localId: Long = System.currentTimeMillis(),
    @SerialName("category_id") var categoryId: Int? = null,
    @SerialName("subcategory_ids") var subcategoryIds: MutableList<Int> = ArrayList(),
    var name: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var details: String? = null,
    var description: String? = null,
    @SerialName("change_type") var changeType: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    @SerialName("submission_id") var serverId: Long? = null,
) : Identifiable {

    /** A report about the given POI, starting from its categories (main, then secondary and facilities). */
    constructor(poi: PoiWithCategories) : this(
        poiId = poi.id, name = poi.name, categoryId = poi.categories?.mainCategory?.categoryId,
        subcategoryIds = ((poi.categories?.secondaryCategories ?: emptyList()) + (poi.categories?.facilities ?: emptyList()))
            .map { it.categoryId }.toMutableList(),
    )

    /**
     * A read-only view of the same mutable list, so later edits to subcategoryIds show here too.
     */
    val categoryIds: List<Int>
        get() = subcategoryIds

    /** The stored POI this input is about; the add-content flow keeps it as the flow's place. */
    override fun getId(): Long? = poiId
}

/*
 * Holds one page of poll output. Every list is nullable, so a missing key gives null rather than
 * an empty list, and an absent key reads differently from an empty one. dealRadius and updateId
 * default to 0 when absent, and more defaults to false, which ends paging.
 */
package nz.co.zenteto.data_and_sync.sync

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import nz.co.zenteto.app_component.profile.comment.Comment
import nz.co.zenteto.data_and_sync.entity.Category
import nz.co.zenteto.data_and_sync.entity.Deal
import nz.co.zenteto.data_and_sync.entity.Suggestion
import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest

/**
 * The poll's answer: what changed since the client's update id (one page of it; hasMore asks for
 * the next), the deals around the client, an optional message, the deal radius (metres) and the
 * update id to send next time.
 */
@Serializable
class PollingResponse(
    @Serializable(with = CategoryList::class) val categories: List<Category>? = null,
    @Serializable(with = PoiList::class) val pois: List<PointOfInterest>? = null,
    val comments: List<Comment>? = null,
    val deals: List<Deal>? = null,
    val suggestions: List<Suggestion>? = null,
    @SerialName("message") val itemName: String? = null,
    @SerialName("deal_radius") val dealRadius: Int = 0,
    @SerialName("update_id") val updateId: Long = 0,
    @SerialName("has_more") private val more: Boolean = false,
) {
    /**
     * The method form of the private has_more field.
     */
    fun hasMore(): Boolean = more
}

private object CategoryList : KSerializer<List<Category>> by ListSerializer(Category.Companion.serializer())

private object PoiList : KSerializer<List<PointOfInterest>> by ListSerializer(PointOfInterest.Companion.serializer())

/*
 * Describes one photo input. photoId defaults to the current time in milliseconds at creation, and
 * getId() returns the submission id, which is null until it is set.
 */
package nz.co.zenteto.data_and_sync.entity.userinput

import app.userinput.model.Identifiable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A photo the user adds to a POI (poiId) or to a place they add (poiLocalId). Its file travels
 * with the poll as the part file_<photoId>.
 */
@Parcelize
@Serializable
class UserInputPhoto @JvmOverloads constructor(
    @SerialName("user_id") val userId: Long,
    @SerialName("poi_local_id") val poiLocalId: Long?,
    @SerialName("selected") var isSelected: Boolean,
    @SerialName("poi_id") val poiId: Long?,
    @SerialName("photo_id") val photoId: Long = System.currentTimeMillis(),
    @SerialName("file_path") var filePath: String? = null,
    @SerialName("submission_id") var serverId: Long? = null,
) : Identifiable {

    /** The photo's file is sent apart from its entry. */
    fun clearFile() {
        // Only the path is dropped; photoId, which names the file part, stays.
        filePath = null
    }

    override fun getId(): Long? = serverId
}

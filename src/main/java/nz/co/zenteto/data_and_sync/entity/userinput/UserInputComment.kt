/*
 * Carries a user's comment for upload, built either from raw fields or from a stored Comment with
 * the action to apply. Its identity for the user-input machinery is serverId, the submission id,
 * which stays null until it is set.
 */
package nz.co.zenteto.data_and_sync.entity.userinput

import app.favourites.ImportActionSerializer
import app.userinput.model.Identifiable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nz.co.zenteto.app_component.profile.comment.Comment
import nz.co.zenteto.data_and_sync.entity.ImportAction

/**
 * A review the user writes or deletes, sent with the next poll. Deleting names the stored
 * comment by commentId.
 */
@Parcelize
@Serializable
class UserInputComment @JvmOverloads constructor(
    @SerialName("poi_id") val poiId: Long,
    @SerialName("comment_text") val text: String,
    val rating: Int,
    @SerialName("user_id") val userId: Long,
    @SerialName("action") @Serializable(with = ImportActionCode::class) val importAction: ImportAction,
    @SerialName("comment_id") val commentId: Long? = null,
    @SerialName("submission_id") var serverId: Long? = null,
) : Identifiable {

    /**
     * Copies only the English text, using an empty string when it is null, and passes the
     * comment's id as commentId so a delete can name it; serverId starts null.
     */
    constructor(comment: Comment, importAction: ImportAction) : this(
        comment.poiId, comment.commentTextEn ?: "", comment.rating, comment.userId, importAction, comment.id,
    )

    override fun getId(): Long? = serverId
}

private object ImportActionCode : KSerializer<ImportAction> by ImportActionSerializer.INSTANCE

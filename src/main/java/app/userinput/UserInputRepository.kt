/*
 * Records comment changes as UserInput entries in the local store. Adding builds a NEW comment
 * action keyed by the POI id, and deleting builds a DELETE action keyed by the comment id. Both
 * are written through replaceInput with the type "comment".
 */
package app.userinput

import android.app.Application
import app.dao.UserInputDao
import app.userinput.model.UserInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nz.co.zenteto.app_component.profile.comment.Comment
import nz.co.zenteto.data_and_sync.entity.ImportAction
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputComment

class UserInputRepository (application: Application) {

    private val userInputStore = UserInputDao(application)

    suspend fun deleteComment(deletingComment: Comment, deletingCommentId: Long) = withContext(Dispatchers.IO) {
        val action = UserInputComment(deletingComment, ImportAction.DELETE)
        return@withContext userInputStore.replaceInput(
            UserInput(action, null, false, "comment", deletingCommentId)
        )
    }

    /**
     * Unlike deleteComment, this calls replaceInput on the caller's dispatcher instead of
     * switching to IO.
     */
    suspend fun addComment(content: String, poiId: Long, type: Int, createdAt: Long) {
        val action = UserInputComment(poiId, content, type, createdAt, ImportAction.NEW)
        userInputStore.replaceInput(
            UserInput(action, null, false, "comment", poiId)
        )
    }

}

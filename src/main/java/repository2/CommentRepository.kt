/*
 * Builds the comment screen's state for one point of interest from three separate stores, off the
 * main thread.
 */
package repository2

import android.app.Application
import app.comment.data.CommentDao
import app.dao.PointOfInterestDao
import app.dao.UserInputDao
import deals.model.CommentsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentRepository(application: Application) {

    private val commentStore = CommentDao(application)
    private val poiStore = PointOfInterestDao(application)
    private val favouriteStore = UserInputDao(application)

    /**
     * Runs the three lookups one after another on the IO dispatcher, so callers may suspend from
     * the main thread.
     */
    suspend fun getPoiWithComments(poiId: Long): CommentsState {
        return withContext(Dispatchers.IO) {
            val poi = poiStore.findById(poiId)
            val comments = commentStore.getCommentsForPoi(poiId)
            val userHasComment = favouriteStore.hasComment(poiId)
            return@withContext CommentsState(
                poi,
                comments,
                userHasComment
            )
        }
    }
}

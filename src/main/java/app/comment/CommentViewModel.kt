/*
 * Loads one user's comments and saves or deletes comments for the user this ViewModel was built
 * with. The comments LiveData re-queries CommentRepository whenever refreshTrigger gets a new
 * value, either through refresh() or after a successful save. Writes go through
 * UserInputRepository in viewModelScope coroutines. Save outcomes and navigation to the
 * add-content flow reach the screen as Event2-wrapped values.
 */
package app.comment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.config.AppPrefs
import app.context.LiveDataExtensionsKt
import app.navigation3.IntentDestination
import app.navigation5.ActivityRoutes
import app.userinput.UserInputRepository
import deals.model.CommentsState
import event.Event2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import nz.co.zenteto.app_component.profile.comment.Comment
import nz.co.zenteto.app_component.userinputs.addcontent.AddContentFlowActivity
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputPoi
import repository2.CommentRepository

class CommentViewModel(application: Application, val userId: Long) :
    AndroidViewModel(application) {
    private val profileRepository: CommentRepository = CommentRepository(application)
    private val commentRepository: UserInputRepository = UserInputRepository(application)
    /**
     * Read once at construction, then passed to addComment alongside userId.
     */
    val appUserId: Long = AppPrefs.getUserId(application)
    private val saveResult = MutableLiveData<Event2<Boolean>>()
    val saveResultData: LiveData<Event2<Boolean>> = saveResult

    private val addContentResult = MutableLiveData<Event2<IntentDestination>>()
    val addContentResultData: LiveData<Event2<IntentDestination>> = addContentResult

    // Each new value reloads the comments below.
    private val refreshTrigger = MutableLiveData(Unit)

    /**
     * Because the trigger starts with Unit, the first observer gets a load without calling
     * refresh; a later trigger value makes switchMap drop the previous liveData block and run a
     * new query.
     */
    val comments: LiveData<CommentsState> = refreshTrigger.switchMap {
        liveData {
            emit(profileRepository.getPoiWithComments(userId))
        }
    }

    fun deleteComment(comment: Comment) {
        // Runs in viewModelScope, so the deletion is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            commentRepository.deleteComment(comment, userId)
        }
    }

    fun startAddContentFlow() {


        // The profile's userId is used as the POI id for the add-content flow.
        val poi =
            UserInputPoi(
                poiId = userId
            )

        val destination =
            ActivityRoutes.INSTANCE.addContentFlow(poi, AddContentFlowActivity.REVIEW_POI_TYPE)
        // Only publishes the route; the observer is expected to start the activity.
        addContentResult.value = Event2(destination)
    }

    fun refresh() {
        LiveDataExtensionsKt.refresh(refreshTrigger)
    }

    /**
     * The reload and the result fire once addComment has finished; the result is false if it
     * failed.
     */
    fun saveComment(comment: String, rating: Int) {

        viewModelScope.launch {
            val saved = try {
                commentRepository.addComment(comment, userId, rating, appUserId)
                true
            } catch (e: Exception) {
                // Cancellation must propagate so the coroutine actually stops; without this
                // rethrow a cleared ViewModel would report a false save result.
                if (e is CancellationException) throw e
                false
            }

            // On failure the list is left unchanged and only the false result is published.
            if (saved) LiveDataExtensionsKt.refresh(refreshTrigger)
            saveResult.value = Event2(saved)
        }

    }


}

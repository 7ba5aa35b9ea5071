package app.poll

import android.content.Context
import android.location.Location
import app.sync.poll.PollRepository
import app.config.AppPrefs
import app.dao.CategoryRepository
import app.dao.DealDao
import app.dao.FileFactory
import app.dao.ItemStore
import app.dao.PointOfInterestDao
import app.dao.PollStatusDao
import app.dao.UserInputDao
import app.comment.data.CommentDao
import app.context.DeviceLocaleKt
import app.context.getConnectivityManager
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import app.favourites.NamedItem
import app.favourites.SyncRecord
import app.notification.action.NotificationActions
import nz.co.zenteto.app_state.AppStateObserver
import nz.co.zenteto.data_and_sync.entity.Deal
import nz.co.zenteto.data_and_sync.entity.ImportAction
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputComment
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputPhoto
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputPoi
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputShoutOut
import nz.co.zenteto.data_and_sync.sync.PollingResponse
import nz.co.zenteto.data_and_sync.sync.entity.PollRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import resource.Resource
import app.suggestion.SuggestionDao
import app.userinput.model.UserInput

class PollSync {

    fun buildMultipartRequest(context: Context, location: Location?, inputs: List<UserInput>): MultipartBody.Builder {
        val (parts, nonFileInputs) = splitPendingInputs(inputs)

        // The boundary comes from the current time in milliseconds.
        val requestBuilder = MultipartBody.Builder("--" + System.currentTimeMillis())
            .setType("multipart/form-data".toMediaType())

        parts.forEach { requestBuilder.addPart(it) }
        // The JSON part is added after all file parts and is built only from inputs whose files
        // were detached.
        requestBuilder.addPart(createJsonPart(context, location, nonFileInputs))

        return requestBuilder
    }

    /**
     * Returns the multipart file parts plus copies of the inputs. Each photo whose
     * file exists is attached as a part and its file is cleared from the copy;
     * all other inputs are copied unchanged.
     */
    fun splitPendingInputs(
        inputs: List<UserInput>
    ): Pair<List<MultipartBody.Part>, List<UserInput>> {
        val parts = mutableListOf<MultipartBody.Part>()
        // Each input is wrapped in a new UserInput first, so reassigning entity below changes that
        // object rather than the one in the caller's list.
        val cleared = inputs.map { input -> UserInput(input) }.map { input ->
            if (input.type == "photo") {
                val photo = Json.decodeFromString<UserInputPhoto>(input.content)
                val path = photo.filePath
                if (path != null) {
                    val file = FileFactory.createFile(path)
                    if (file.exists()) {
                        parts.add(
                            MultipartBody.Part.createFormData(
                                "file_" + photo.photoId,
                                file.name,
                                file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                            )
                        )
                        // The file now travels as its own part, named after the photoId (e.g.
                        // file_42), so the path is cleared from the entry that goes into the JSON
                        // part. A photo with a null path or a missing file keeps its path and gets
                        // no part.
                        photo.clearFile()
                        input.entity = photo
                    }
                }
            }
            input
        }
        return Pair(parts, cleared)
    }

    fun createJsonPart(context: Context, location: Location?, inputs: List<UserInput>): MultipartBody.Part {
        val pollRequest = buildPollRequest(context, location, inputs, PollStatusDao(context).getStatus())

        return MultipartBody.Part.createFormData(
            "jsondata",
            null,
            Json.encodeToString(pollRequest).toRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
    }

    fun buildPollRequest(context: Context, location: Location?, inputs: List<UserInput>?, dbStatus: SyncRecord): PollRequest {
        val comments: MutableList<UserInputComment> = ArrayList()
        val photosAndPois: MutableList<Any> = ArrayList()
        val shoutOuts: MutableList<UserInputShoutOut> = ArrayList()
        val eventTracking: MutableList<JsonElement> = ArrayList()
        var lastServerSubmissionId: Long = 0

        if (inputs != null) {
            for (input in inputs) {
                // Every input must have a non-null id. The highest id seen is sent as
                // lastServerSubmissionId, and a result of 0 (no inputs) is sent as null.
                if (input.id!! > lastServerSubmissionId) {
                    lastServerSubmissionId = input.id!!
                }
                when (input.type) {
                    "comment" -> {
                        val comment = Json.decodeFromString<UserInputComment>(input.content)
                        comment.serverId = input.id
                        comments.add(comment)
                    }
                    "photo" -> {
                        val photo = Json.decodeFromString<UserInputPhoto>(input.content)
                        photo.serverId = input.id
                        photosAndPois.add(photo)
                    }
                    "problem", "poi", "poi_photo" -> {
                        val poi = Json.decodeFromString<UserInputPoi>(input.content)
                        poi.serverId = input.id
                        photosAndPois.add(poi)
                    }
                    "shout_out" -> {
                        val shoutOut = Json.decodeFromString<UserInputShoutOut>(input.content)
                        shoutOut.serverId = input.id
                        shoutOuts.add(shoutOut)
                    }
                    "event_tracking" -> if (!input.content.isBlank()) {
                        // Adds the submission id as the first field of the JSON object.
                        val segment = StringBuilder(input.content)
                        // Assumes the content's first character is the opening brace, so the field
                        // lands first inside the object; for example, {"a":1} with id 7 becomes
                        // {"submission_id":7,"a":1}.
                        segment.insert(1, "\"submission_id\":" + input.id + ",")
                        eventTracking.add(Json.parseToJsonElement(segment.toString()))
                    }
                }
            }
        }

        // Arguments are positional and must follow PollRequest's constructor order. Each empty
        // list below is sent as null rather than as an empty array.
        return PollRequest(
            dbStatus.fetchedAt,
            dbStatus.updatedAt,
            AppPrefs.getUserId(context),
            209,
            AppPrefs.getAppVersionCode(),
            AppStateObserver.getAppState(context),
            AppPrefs.getSupportedCountries(context),
            AppPrefs.getUserSessionKey(context),
            if (location != null) location.latitude else null,
            if (location != null) location.longitude else null,
            AppPrefs.getPollSuggestionType(context),
            AppPrefs.getPollDealsFlag(context),
            DeviceLocaleKt.deviceLocaleTag(),
            if (lastServerSubmissionId == 0L) null else lastServerSubmissionId,
            if (photosAndPois.isEmpty()) null else photosAndPois,
            if (comments.isEmpty()) null else comments,
            if (eventTracking.isEmpty()) null else eventTracking,
            if (shoutOuts.isEmpty()) null else shoutOuts
        )
    }

    fun sendPoll(context: Context, location: Location?): Int {
        // Starts as 1 (failure), so an exception anywhere below returns 1 and leaves the unsent
        // inputs in place for the next poll.
        var pollResult = 1
        try {
            val userInputDao = UserInputDao(context)
            val sent = userInputDao.getUnsent()
            val poll = buildMultipartRequest(context, location, sent).build()
            val result = handlePollResult(context, executeRequest(context, poll))
            // Any result other than 1 means the poll succeeded, so the sent inputs are removed.
            if (result != 1) {
                userInputDao.removeInputs(sent, true)
                userInputDao.deleteActionInputs()
            }
            pollResult = result
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return pollResult
    }

    fun applyResponse(pollingResponse: PollingResponse, context: Context) {
        pollingResponse.categories?.let { categories ->
            val categoryRepository = CategoryRepository(context)
            for (category in categories) categoryRepository.saveCategory(category)
        }

        pollingResponse.pois?.let { pois ->
            val poiDao = PointOfInterestDao(context)
            for (poi in pois) {
                if (poi.importAction() == ImportAction.DELETE) poiDao.deletePoi(poi) else poiDao.savePoi(poi)
            }
        }

        pollingResponse.comments?.let { comments ->
            val commentDao = CommentDao(context)
            for (comment in comments) {
                if (comment.importAction == ImportAction.DELETE) commentDao.deleteComment(comment)
                else commentDao.insertComment(comment)
            }
        }

        val dealDao = DealDao(context)
        when {
            pollingResponse.deals != null -> {
                // The deals list is cast to MutableList because syncDeals takes that type.
                if (dealDao.syncDeals(pollingResponse.deals as MutableList<Deal>)) {
                    NotificationActions.dispatchDealAction(context)
                }
                // Runs whether or not syncDeals reported a change.
                dealDao.deleteExpiredUnclaimed()
            }
            else -> {
                dealDao.deleteExpiredUnclaimed()
                dealDao.markAllOutOfRange()
                NotificationActions.dispatchDealAction(context)
            }
        }

        pollingResponse.suggestions?.let { suggestions ->
            val suggestionDao = SuggestionDao(context)
            for (suggestion in suggestions) {
                if (suggestion.importAction == ImportAction.DELETE) suggestionDao.deleteSuggestion(suggestion)
                else suggestionDao.saveSuggestion(suggestion)
            }
        }

        // A null or blank itemName adds nothing and sends no message notification.
        if (!pollingResponse.itemName.isNullOrBlank()) {
            ItemStore().addItem(NamedItem(pollingResponse.itemName))
            NotificationActions.dispatchMessageAction(context)
        }

        AppPrefs.setDealRadius(context, pollingResponse.dealRadius)
        // The update id is stored last, so it only advances if every save and delete above
        // completed without throwing.
        PollStatusDao(context).setUpdateId(pollingResponse.updateId)
    }

    /**
     * Sends the poll request and returns the typed result.
     */
    fun executeRequest(context: Context, request: MultipartBody): Resource<PollingResponse> =
        PollRepository(
            AppPrefs.getUserAgent(context),
            context.getConnectivityManager()
        ).requestPoll(request)

    /**
     * Returns 1 when the request failed, otherwise 2 when the response has more, else 0.
     */
    fun handlePollResult(context: Context, response: Resource<PollingResponse>): Int {
        var pollResult = 1

        // Any status other than SUCCESS returns 1 without touching local data.
        if (response.status == Resource.ResourceStatus.SUCCESS) {
            applyResponse(response.getData()!!, context)
            pollResult = if (response.getData()!!.hasMore()) 2 else 0
        }

        return pollResult
    }

    companion object
}

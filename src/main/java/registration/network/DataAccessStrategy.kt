/*
 * Wraps a network call in a LiveData that runs on Dispatchers.IO and emits loading first. On
 * success it saves the data and then emits it; on error it emits the message.
 */
package registration.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import resource.Resource
import kotlinx.coroutines.Dispatchers

fun <T> performPostOperation(
    networkCall: suspend () -> Resource<T>,
    saveCallResult: suspend (T) -> Unit
): LiveData<Resource<T>> =
    liveData(Dispatchers.IO) {

        emit(Resource.loading())

        val r = networkCall.invoke()
        // Any other status leaves loading as the last emitted value.
        if (r.status == Resource.ResourceStatus.SUCCESS) {

            saveCallResult(r.data!!)

            emit(Resource.success(r.data!!))
        } else if (r.status == Resource.ResourceStatus.ERROR) {
            emit(Resource.error(r.message!!))
        }
    }

/*
 * Builds LiveData and Flow streams of Resource values for reads, each emitting loading first and
 * then a result. performGetOperation can also add an optional database query and cached LiveData
 * to the stream. It uses shouldFetch to decide whether to call the network. If the call fails, it
 * emits the error and then the cached or queried data again.
 */
package network2

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import resource.Resource

// Wraps the cached values in resources, reporting a missing value as an error
private  suspend fun <T> fetchCache(
    cache : suspend () -> LiveData<T>
): LiveData<Resource<T>> {
    val cached = cache()
    return cached.map {
        if (it == null) {
            Resource.error("Cached content is not available")
        } else {
            Resource.success(it)
        }
    }
}



fun <T> performGetOperation(
    cache: (suspend () -> LiveData<T>)?,
    networkCall: (suspend () -> Resource<T>),
    saveCallResult: (suspend (T) -> Unit)?,
    shouldFetch: (() -> Boolean)?,
    databaseQuery : (suspend () -> T)?=null,
) : LiveData<Resource<T>> {
    val result = liveData<Resource<T>>(context = Dispatchers.IO) {
        emit(Resource.loading())
        var c : LiveData<Resource<T>>? = null
        var r : Resource<T>?= null

        if (databaseQuery != null) {
            r= Resource.success(databaseQuery())
            emit (r)
        }

        if (cache != null) {
            c=fetchCache(cache)
            emitSource(c)
        }

        // The network is called when shouldFetch is absent, when there is no cache, or when
        // shouldFetch returns true. So with a cache present, a false shouldFetch skips the call
        // entirely.
        if ((shouldFetch==null)||(c==null)||(shouldFetch())) {
            val responseStatus = networkCall.invoke()

            if (responseStatus.status == Resource.ResourceStatus.SUCCESS) {
                // When saveCallResult is given, the success result itself is not emitted, and
                // observers see new data only if it shows up through the cache source.
                if (saveCallResult != null) {
                    saveCallResult(responseStatus.data!!)
                } else {
                    emit(responseStatus)
                }
            } else if (responseStatus.status == Resource.ResourceStatus.ERROR) {
                emit(Resource.error(responseStatus.message!!))
                // Fall back to the cached or locally queried data
                if (c != null) {
                    emitSource(c)
                } else if (r != null) {
                    emit (r)
                }
            }
        }
    }
    return result
}

fun <T> performGetOperationFlow(
    networkCall: (suspend () -> Resource<T>)
): Flow<Resource<T>> {
    return flow {
            emit(Resource.loading())
            val response = networkCall.invoke()
            emit(response)
    }
}

fun <T> performSimpleGetOperation(
    networkCall: (suspend () -> Resource<T>)
): LiveData<Resource<T>> {

    // Unlike performGetOperation, no dispatcher is passed, so the block runs in the liveData
    // builder's default context.
    val result=liveData<Resource<T>> {
        emit(Resource.loading())
        val response = networkCall.invoke()
        emit(response)
    }
    return result
}

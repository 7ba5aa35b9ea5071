/*
 * Turns Retrofit calls into Resource values. getResult awaits a suspending call, and safeApiCall
 * runs a Call synchronously. Both map a successful response with a non-null body to success. Any
 * other response, or a thrown exception, becomes an error whose message gets errorResult's common
 * prefix.
 */
package network2

import retrofit2.Call
import resource.Resource
import retrofit2.Response

abstract class BaseDataSource {
    protected suspend fun <T> getResult(networkCall: suspend () -> Response<T>): Resource<T> {
        try {
            val response = networkCall()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) return Resource.success(body)
            }
            // Reached both for unsuccessful status codes and for a successful response whose body
            // is null.
            return errorResult(" ${response.code()} ${response.message()}")
        } catch (e: Exception) {
            return errorResult(e.message ?: e.toString())
        }
    }

    private fun<T> errorResult(message: String) : Resource<T> {
        return Resource.error("Network call has failed for the following reason: $message")
    }

    protected fun<T> safeApiCall(call: () -> Call<T>): Resource<T> {

        try {
            // execute runs the request synchronously and blocks the calling thread until the
            // response or an exception arrives.
            val result = call().execute()
            val response = result.run {
                // A successful response without a body is reported as an error
                val body = if (isSuccessful) body() else null
                if (body != null) {
                    Resource.success(body)
                } else {
                    errorResult(" ${code()} ${message()}")
                }
            }
            return response
        } catch (e: Exception) {
            e.printStackTrace()
            return errorResult(e.message ?: e.toString())
        }
    }
}

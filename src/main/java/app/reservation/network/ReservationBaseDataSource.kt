/*
 * Runs a suspending Retrofit call and turns its outcome into a Resource, so callers check a status
 * instead of catching exceptions or reading HTTP codes.
 */
package app.reservation.network

import resource.Resource
import retrofit2.Response

abstract class ReservationBaseDataSource {

    private fun <T> error(message: String): Resource<T> {
        return Resource.error(message)
    }

    /**
     * Only a successful response with a non-null body yields success. A thrown call, a success
     * with a null body, an HTTP failure, or an error while reading the error body all yield an
     * error Resource.
     */
    protected suspend fun <T> getResult(run: suspend () -> Response<T>): Resource<T> {
        val response : Response<T>
        try {
            response = run()
        } catch (e : Exception) {
            return error(e.message ?: e.toString())
        }

        return try {
            if (response.isSuccessful)         {
                val body = response.body()
                if (body != null) return Resource.success(body)
            }
            // Keeps the leading space, so a 404 "Not Found" with no error body gives " 404 Not
            // Found".
            var message = " ${response.code()} ${response.message()}"
            // The error body, when present, replaces the status line as the message
            response.errorBody()?.run {
                val reader = this.charStream()
                message = reader.readText()
            }
            error(message)
        } catch (e: Exception) {
            error(e.message ?: e.toString())
        }
    }
}

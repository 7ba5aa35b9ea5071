/*
 * Retrofit interface that posts a form to appserver/register.php, relative to the base URL of the
 * Retrofit instance that builds it.
 */
package registration.network

import nz.co.zenteto.app_component.registration.model.Registration
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Registers this install, or renews a known user's session: the answer carries the user id and
 * session key to keep. Null fields are left out of the form, so a first registration sends no
 * user_id or session_key.
 */
interface RegistrationApi {
    /**
     * Because the return type is Response, HTTP error codes come back with isSuccessful false
     * instead of being thrown, while network failures still throw from the suspend call.
     */
    @FormUrlEncoded
    @POST("appserver/register.php")
    suspend fun register(
        @Field("session_key") sessionKey: String?,
        @Field("notification_address") notificationAddress: String?,
        @Field("user_id") userId: Long?,
        @Field("api_key") apiKey: String,
        @Field("locale") locale: String
    ): Response<Registration>
}

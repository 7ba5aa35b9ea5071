package registration.network

import nz.co.zenteto.app_component.registration.model.Registration
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Registers the device: without a user id the server issues a new user id and session key;
 * with one it renews the stored registration (e.g. with a new push token).
 */
internal interface RegistrationApi {
    @FormUrlEncoded
    @POST("appserver/register.php")
    suspend fun register(
        @Field("session_key") sessionKey: String?,
        @Field("notification_address") notificationAddress: String?,
        @Field("user_id") userId: Long?,
        @Field("api_key") apiKey: String,
        @Field("locale") locale: String,
    ): Response<Registration>
}

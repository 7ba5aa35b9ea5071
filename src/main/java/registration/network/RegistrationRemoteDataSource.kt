/*
 * Sends a registration request by building a RegistrationApi client from the user agent and
 * connectivity manager. It passes the request's five fields to register inside
 * BaseDataSource.getResult, which yields the Resource.
 */
package registration.network

import android.net.ConnectivityManager
import network2.BaseDataSource
import network2.ApiClientFactory
import nz.co.zenteto.app_component.registration.model.Registration
import registration.RegistrationRequest
import resource.Resource

internal class RegistrationRemoteDataSource(
    private val userAgent: String,
    private val connectivityManager: ConnectivityManager
) : BaseDataSource() {

    /**
     * A new client is built on every call, and nothing is reused between requests.
     */
    private fun createRegistrationApi(): RegistrationApi {
        return ApiClientFactory(userAgent, connectivityManager).create(RegistrationApi::class.java)
    }

    internal suspend fun doRegistration(request: RegistrationRequest): Resource<Registration> =
        getResult {
            createRegistrationApi().register(
                request.sanitizedSessionKey, request.fullToken, request.optionalUserId,
                request.apiKey, request.locale
            )
        }
}

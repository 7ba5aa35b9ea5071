/*
 * Fetches the availability of one driveway at a timestamp, wrapping the call in the inherited
 * getResult so callers receive a Resource of the list.
 */
package app.driveway.api

import android.net.ConnectivityManager
import network2.BaseDataSource
import network2.ApiClientFactory
import nz.co.zenteto.app_component.profile.driveway.model.DrivewayAvailability
import resource.Resource

class DrivewayRemoteDataSource(userAgent: String, connectivityManager: ConnectivityManager) : BaseDataSource() {
    /**
     * Here the client factory also receives the user agent.
     */
    private val api = ApiClientFactory(userAgent, connectivityManager).createService(DrivewayApi::class.java)

    suspend fun getDrivewayAvailability(drivewayId: Long, timestamp: Long): Resource<List<DrivewayAvailability>> {
        return getResult { api.fetchAvailability(drivewayId, timestamp) }
    }
}

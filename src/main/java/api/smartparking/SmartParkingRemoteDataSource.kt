/*
 * Creates its API client once per instance and asks it for a POI's parking availability for a
 * user, passing the call through BaseDataSource's getResult.
 */
package api.smartparking

import android.net.ConnectivityManager
import network2.ApiClientFactory
import network2.BaseDataSource

/** Smart-parking availability of a POI from the app's server. */
class SmartParkingRemoteDataSource(userAgent: String, connectivityManager: ConnectivityManager) : BaseDataSource() {
    private val api = ApiClientFactory(userAgent, connectivityManager).create(SmartParkingApi::class.java)

    suspend fun getAvailability(poiId: Long, userId: Long) =
        getResult { api.getSmartParkingAvailability(poiId, userId) }
}

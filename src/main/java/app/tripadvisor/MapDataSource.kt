/*
 * Creates one TripAdvisorApi client per instance from the user agent and connectivity manager, and
 * runs each POI review request through BaseDataSource's getResult.
 */
package app.tripadvisor

import android.net.ConnectivityManager
import network2.ApiClientFactory
import network2.BaseDataSource

/** TripAdvisor reviews of a POI from the app's server. */
class MapDataSource(userAgent: String, connectivityManager: ConnectivityManager) : BaseDataSource() {
    private val api = ApiClientFactory(userAgent, connectivityManager).create(TripAdvisorApi::class.java)

    suspend fun getReview(poiId: Long) = getResult { api.getPoiReview(poiId) }
}

/*
 * Fetches the events and articles of one point of interest by sending a query string, returned as
 * a Resource through the inherited getResult.
 */
package api

import android.net.ConnectivityManager
import network2.ApiClientFactory
import network2.BaseDataSource
import nz.co.zenteto.app_component.profile.events.model.Event
import org.json.JSONObject
import resource.Resource

class EventsRemoteDataSource(connectivityManager: ConnectivityManager) : BaseDataSource() {
    private val api = ApiClientFactory(connectivityManager).createService(EventApi::class.java)

    suspend fun getEvents(poiId: Long): Resource<Event> {
        val params = JSONObject()
        // poiId is written into the query text itself rather than passed separately.
        params.put("query", "query{poi(where:{poiId:$poiId}) { id events { id status } articles { id status }}}")
        return getResult {
            api.fetchEvents(params.toString())
        }
    }
}

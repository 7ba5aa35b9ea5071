/*
 * Builds the Retrofit service once per instance from the client factory and turns each menu
 * response into a Resource through BaseDataSource.getResult.
 */
package app.menu.source

import android.net.ConnectivityManager
import network2.ApiClientFactory
import network2.BaseDataSource
import nz.co.zenteto.menu.model.DynamicMenuItem
import resource.Resource
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The dynamic drawer sections of one app (its agent name) from the app's server. */
class MenuRemoteApi(
    userAgent: String?,
    connectivityManager: ConnectivityManager,
) : BaseDataSource() {

    private val service = ApiClientFactory(userAgent, connectivityManager).create(Service::class.java)

    suspend fun fetchMenu(appAgentName: String?): Resource<List<List<DynamicMenuItem>>> =
        getResult { service.fetchMenu(appAgentName) }

    interface Service {
        /**
         * A GET on api-v1/menu with the agent name as the app query parameter; Retrofit leaves the
         * parameter out when the name is null.
         */
        @GET("api-v1/menu")
        suspend fun fetchMenu(@Query("app") appAgentName: String?): Response<List<List<DynamicMenuItem>>>
    }
}

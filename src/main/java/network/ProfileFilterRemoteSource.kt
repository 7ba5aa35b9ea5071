/*
 * Wraps two Retrofit services made from one ApiClient. Each suspend call goes through getResult,
 * which returns the outcome as a Resource.
 */
package network

import menu.SelectedProfileFilters
import network2.BaseDataSource
import nz.co.zenteto.menu.model.ProfileFilter
import nz.co.zenteto.menu.model.RemoteMenu
import resource.Resource

/** The menu service (app.service.example): the profile filter choices and the menu of a selection. */
class ProfileFilterRemoteSource : BaseDataSource() {

    /**
     * Both services are created once, when this source is constructed.
     */
    private val client = ApiClient()
    private val filterApi = client.createService(ProfileFilterApi::class.java)
    private val menuApi = client.createService(RemoteMenuApi::class.java)

    /**
     * Both calls suspend, so callers must run them in a coroutine.
     */
    suspend fun fetchProfileFilters(): Resource<ProfileFilter> = getResult { filterApi.fetchFilters() }

    /** The selection's country, brand and model fields hold the chosen filters' ids. */
    suspend fun fetchMenu(selection: SelectedProfileFilters): Resource<RemoteMenu> =
        getResult { menuApi.fetchMenu(selection.country, selection.brand, selection.model) }
}

/*
 * Keeps the user's chosen profile filters in ProfileSelectionStorage, exposes them as LiveData and
 * as a snapshot, and fetches the available filter options from filterStore through
 * performGetOperation. Saving writes the new selection to storage and then calls clear() on
 * remoteSource.
 */
package app.menu

import android.content.Context
import androidx.lifecycle.LiveData
import app.menu.util.ProfileSelectionStorage
import network2.performGetOperation
import menu.SelectedProfileFilters
import network.ProfileFilterCache
import network.ProfileFilterRemoteSource
import nz.co.zenteto.menu.model.ProfileFilter
import resource.Resource

class ProfileFilterRepository(
    application: Context,
) {
    private val context: Context = application
    private val cache = ProfileSelectionStorage(application)
    private val remoteSource = ProfileFilterCache(application)
    private val filterStore = ProfileFilterRemoteSource()

    val filtersLiveData: LiveData<SelectedProfileFilters> = cache.selectedFiltersLiveData

    // Read once when the repository is created
    val currentFilters: SelectedProfileFilters = cache.selectedFilters

    /**
     * The three nulls are passed positionally; filterStore.fetchProfileFilters is the only
     * operation given.
     */
    fun getProfileFilters(): LiveData<Resource<ProfileFilter>> {
        return performGetOperation(
            null,
            { filterStore.fetchProfileFilters() },
            null,
            null
        )
    }

    /**
     * The selection is stored before remoteSource is cleared.
     */
    fun saveProfileFilters(filters: SelectedProfileFilters) {
        cache.saveFilters(filters)
        remoteSource.clear()
    }
}

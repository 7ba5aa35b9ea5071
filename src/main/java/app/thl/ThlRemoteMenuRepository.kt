/*
 * Fetches the remote menu for the profile filters current at call time and saves any data the
 * fetch returned. On an error result it substitutes the cached menu, wrapped as a success.
 */
package app.thl

import androidx.lifecycle.LiveData
import app.menu.ProfileFilterRepository
import network.ProfileFilterCache
import network.ProfileFilterRemoteSource
import network2.performGetOperation
import nz.co.zenteto.menu.model.RemoteMenu
import resource.Resource

/**
 * The remote drawer menu of the selected vehicle/country profile. Each menu fetched is cached;
 * when the server fails, the cached one is shown.
 */
class ThlRemoteMenuRepository(
    private val cache: ProfileFilterCache,
    private val remoteSource: ProfileFilterRemoteSource,
    private val profileFilterRepository: ProfileFilterRepository,
) {
    fun getMenu(name: String?): LiveData<Resource<RemoteMenu>> =
        performGetOperation(null, {
            val result = remoteSource.fetchMenu(profileFilterRepository.currentFilters)
            result.data?.let { cache.save(it) }
            // The cache is read only for ERROR, and other statuses pass through unchanged. When
            // the cache yields nothing, the error result itself is returned.
            val cached = if (result.status == Resource.ResourceStatus.ERROR) cache.load() else null
            if (cached != null) Resource.success(cached) else result
        }, null, null)
}

/*
 * Gives the drawer menu as a list of item lists, built by performGetOperation from a remote loader
 * and a local loader.
 */
package app.remote

import androidx.lifecycle.LiveData
import app.menu.source.MenuLocalDataSource
import app.menu.source.MenuRemoteApi
import network2.performGetOperation
import nz.co.zenteto.menu.model.DynamicMenuItem
import resource.Resource

/**
 * The dynamic drawer sections: the ones shipped with the app first, then the server's; when the
 * server fails, the shipped ones again after the error.
 */
class RemoteMenuRepository(
    private val localDataSource: MenuLocalDataSource,
    private val remoteApi: MenuRemoteApi,
) {
    /**
     * name reaches the remote API unchanged, null included; the local loader ignores it, and the
     * three nulls leave performGetOperation's other arguments unset.
     */
    fun getMenu(name: String?): LiveData<Resource<List<List<DynamicMenuItem>>>> =
        performGetOperation(
            null,
            { remoteApi.fetchMenu(name) },
            null,
            null,
            { localDataSource.loadMenu() },
        )
}

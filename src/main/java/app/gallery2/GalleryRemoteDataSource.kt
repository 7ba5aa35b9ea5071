/*
 * Fetches the gallery images for an id from the remote API, building the API client once per
 * instance and letting getResult from BaseDataSource turn the call into a Resource.
 */
package app.gallery2

import android.net.ConnectivityManager
import network2.BaseDataSource
import resource.Resource
import network2.ApiClientFactory
import nz.co.zenteto.app_component.profile.gallery.model.GalleryImage

class GalleryRemoteDataSource(
    userAgent: String,
    connectivityManager: ConnectivityManager
) : BaseDataSource() {

    private val api: GalleryApi =
        ApiClientFactory(userAgent, connectivityManager).create(GalleryApi::class.java)

    suspend fun getImages(id: Long): Resource<List<GalleryImage>> =
        getResult {
            api.listPhotos(id)
        }
}

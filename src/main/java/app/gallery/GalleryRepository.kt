/*
 * Hands each request to the remote data source, wrapped by performSimpleGetOperation; the
 * repository keeps no state or cache of its own.
 */
package app.gallery

import app.gallery2.GalleryRemoteDataSource
import network2.performSimpleGetOperation

/** The photos of a POI from the app's server: a loading, then the final Resource. */
class GalleryRepository(private val remoteDataSource: GalleryRemoteDataSource) {

    fun getGalleryImages(poiId: Long) = performSimpleGetOperation { remoteDataSource.getImages(poiId) }
}

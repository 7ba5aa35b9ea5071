/*
 * Each call wraps one remote review fetch for the given POI; the class holds only the data source
 * and caches nothing.
 */
package app.map

import app.tripadvisor.MapDataSource
import network2.performSimpleGetOperation

/** The TripAdvisor reviews of a POI: a loading, then the final Resource. */
class MapComponent(private val remoteDataSource: MapDataSource) {

    fun getTripAdvisorReview(poiId: Long) = performSimpleGetOperation { remoteDataSource.getReview(poiId) }
}

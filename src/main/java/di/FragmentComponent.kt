/*
 * Builds the MapComponent lazily from the core's user agent and connectivity manager, once per
 * FragmentComponent, on first read of repository.
 */
package di

import app.context.getConnectivityManager
import app.map.MapComponent
import app.tripadvisor.MapDataSource

/** What the TripAdvisor tab needs: the review repository, built on the core dependencies. */
class FragmentComponent(private val core: CoreComponent) {

    val repository: MapComponent by lazy {
        MapComponent(MapDataSource(core.navigation.userAgent, core.application.getConnectivityManager()))
    }
}

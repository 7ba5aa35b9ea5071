/*
 * Sends "poi_profile_directions_opened" with the shared POI params built by PoiEvent and adds no
 * keys of its own.
 */
package app.analytics.events;

import kotlin.jvm.internal.Intrinsics;
import deals.model.PoiWithCategories;

public final class PoiDirectionsOpenedEvent extends PoiEvent {
    public PoiDirectionsOpenedEvent(PoiWithCategories poi) {
        super("poi_profile_directions_opened", poi);
        Intrinsics.checkNotNullParameter(poi, "poi");
    }
}

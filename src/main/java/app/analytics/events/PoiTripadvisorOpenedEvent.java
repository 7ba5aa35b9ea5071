/*
 * Sends "poi_profile_tripadvisor_opened" with the shared POI params built by PoiEvent and adds no
 * keys of its own.
 */
package app.analytics.events;

import kotlin.jvm.internal.Intrinsics;
import deals.model.PoiWithCategories;

public final class PoiTripadvisorOpenedEvent extends PoiEvent {
    public PoiTripadvisorOpenedEvent(PoiWithCategories poi) {
        super("poi_profile_tripadvisor_opened", poi);
        Intrinsics.checkNotNullParameter(poi, "poi");
    }
}

/*
 * Sends "poi_details_opened" with the shared POI params from PoiEvent and adds no keys of its own.
 */
package app.analytics.events;

import kotlin.jvm.internal.Intrinsics;
import deals.model.PoiWithCategories;

public final class PoiDetailsOpenedEvent extends PoiEvent {
    public PoiDetailsOpenedEvent(PoiWithCategories poi) {
        super("poi_details_opened", poi);
        Intrinsics.checkNotNullParameter(poi, "poi");
    }
}

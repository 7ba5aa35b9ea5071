/*
 * Sends "poi_share_tapped" with the shared POI params from PoiEvent and adds no keys of its own.
 */
package app.analytics.events;

import kotlin.jvm.internal.Intrinsics;
import deals.model.PoiWithCategories;

public final class PoiShareTappedEvent extends PoiEvent {
    public PoiShareTappedEvent(PoiWithCategories poi) {
        super("poi_share_tapped", poi);
        Intrinsics.checkNotNullParameter(poi, "poi");
    }
}

package app.analytics.events;

import deals.model.PoiWithCategories;
import app.collections.r_2;

/**
 * Only the four PoiEvent params are sent for a share tap.
 */
public final class PoiShareTappedEvent extends PoiEvent {
    public PoiShareTappedEvent(PoiWithCategories poi) {
        super("poi_share_tapped", poi);
        r_2.f(poi, "poi");
    }
}

package app.analytics.events;

import deals.model.PoiWithCategories;
import app.collections.r_2;

/**
 * Sends the standard PoiEvent params and adds no destination details.
 */
public final class PoiDirectionsOpenedEvent extends PoiEvent {
    public PoiDirectionsOpenedEvent(PoiWithCategories poi) {
        super("poi_profile_directions_opened", poi);
        r_2.f(poi, "poi");
    }
}

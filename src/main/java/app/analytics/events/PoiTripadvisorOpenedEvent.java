package app.analytics.events;

import deals.model.PoiWithCategories;
import app.collections.r_2;

/**
 * Sends no parameters beyond the ones PoiEvent builds from poi.
 */
public final class PoiTripadvisorOpenedEvent extends PoiEvent {
    public PoiTripadvisorOpenedEvent(PoiWithCategories poi) {
        super("poi_profile_tripadvisor_opened", poi);
        r_2.f(poi, "poi");
    }
}

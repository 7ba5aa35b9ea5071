package app.analytics.events;

import deals.model.PoiWithCategories;
import app.collections.r_2;

/**
 * Only the four PoiEvent params are sent; the link itself is not.
 */
public final class PoiWeblinkTappedEvent extends PoiEvent {
    public PoiWeblinkTappedEvent(PoiWithCategories poi) {
        super("poi_profile_contacts_weblink_tapped", poi);
        r_2.f(poi, "poi");
    }
}

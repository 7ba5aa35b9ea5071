package app.analytics.events;

import deals.model.PoiWithCategories;
import app.collections.r_2;

/**
 * The phone number is not sent, only the PoiEvent params.
 */
public final class PoiCallTappedEvent extends PoiEvent {
    public PoiCallTappedEvent(PoiWithCategories poi) {
        super("poi_profile_contacts_call_tapped", poi);
        r_2.f(poi, "poi");
    }
}

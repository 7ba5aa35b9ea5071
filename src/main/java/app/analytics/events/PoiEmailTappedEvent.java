package app.analytics.events;

import deals.model.PoiWithCategories;
import app.collections.r_2;

/**
 * Only the four PoiEvent params are sent; the email address is not.
 */
public final class PoiEmailTappedEvent extends PoiEvent {
    public PoiEmailTappedEvent(PoiWithCategories poi) {
        super("poi_profile_contacts_email_tapped", poi);
        r_2.f(poi, "poi");
    }
}

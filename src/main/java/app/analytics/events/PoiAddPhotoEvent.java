package app.analytics.events;

import deals.model.PoiWithCategories;
import app.collections.r_2;

/**
 * Attaches no photo details, only the poi params from PoiEvent.
 */
public final class PoiAddPhotoEvent extends PoiEvent {
    public PoiAddPhotoEvent(PoiWithCategories poi) {
        super("poi_profile_add_photo", poi);
        r_2.f(poi, "poi");
    }
}

package app.analytics.events;

import deals.model.PoiWithCategories;
import app.collections.r_2;

/**
 * Carries only the four PoiEvent params and adds no extra keys.
 */
public final class PoiCommentsOpenedEvent extends PoiEvent {
    public PoiCommentsOpenedEvent(PoiWithCategories poi) {
        super("poi_profile_comments_opened", poi);
        r_2.f(poi, "poi");
    }
}

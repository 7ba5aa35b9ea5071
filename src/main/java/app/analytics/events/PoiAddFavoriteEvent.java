package app.analytics.events;

import deals.model.PoiWithCategories;
import app.collections.r_2;

/**
 * Mirrors PoiRemoveFavoriteEvent, and both carry only the PoiEvent params.
 */
public final class PoiAddFavoriteEvent extends PoiEvent {
    public PoiAddFavoriteEvent(PoiWithCategories poi) {
        super("poi_profile_add_favorite", poi);
        r_2.f(poi, "poi");
    }
}

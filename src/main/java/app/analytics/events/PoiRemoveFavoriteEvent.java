package app.analytics.events;

import deals.model.PoiWithCategories;
import app.collections.r_2;

/**
 * Pairs with PoiAddFavoriteEvent, and both send the same PoiEvent params.
 */
public final class PoiRemoveFavoriteEvent extends PoiEvent {
    public PoiRemoveFavoriteEvent(PoiWithCategories poi) {
        super("poi_profile_remove_favorite", poi);
        r_2.f(poi, "poi");
    }
}

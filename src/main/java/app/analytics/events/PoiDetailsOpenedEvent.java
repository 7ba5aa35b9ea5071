package app.analytics.events;

import deals.model.PoiWithCategories;
import app.collections.r_2;

/**
 * Sends only the category, name, id and category-name params built by PoiEvent.
 */
public final class PoiDetailsOpenedEvent extends PoiEvent {
    public PoiDetailsOpenedEvent(PoiWithCategories poi) {
        super("poi_details_opened", poi);
        r_2.f(poi, "poi");
    }
}

package app.analytics.events;

import deals.model.PoiWithCategories;
import app.collections.r_2;

/**
 * A POI profile opened: the category, name, id and category-name params built by PoiEvent.
 */
public final class PoiOpenedEvent extends PoiEvent {
    public PoiOpenedEvent(PoiWithCategories poi) {
        super("poi_opened", poi);
        r_2.f(poi, "poi");
    }
}

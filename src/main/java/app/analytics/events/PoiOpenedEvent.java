/*
 * Logs the poi_opened event for a POI; the null check runs only after super has already received
 * it.
 */
package app.analytics.events;

import kotlin.jvm.internal.Intrinsics;
import deals.model.PoiWithCategories;

/**
 * A POI profile opened: the category, name, id and category-name params built by PoiEvent.
 */
public final class PoiOpenedEvent extends PoiEvent {
    public PoiOpenedEvent(PoiWithCategories poi) {
        super("poi_opened", poi);
        Intrinsics.checkNotNullParameter(poi, "poi");
    }
}

/*
 * Builds the "map_categories_opened" event. Its params are set after super and hold only category
 * "map".
 */
package app.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import app.analytics.AnalyticsEvent;

public final class MapCategoriesOpenedEvent extends AnalyticsEvent {
    public MapCategoriesOpenedEvent() {
        super("map_categories_opened", null, null, 6, null);
        setParams$app_component_3_46_53_hmsRelease(MapsKt.mutableMapOf(TuplesKt.to("category", "map")));
    }
}

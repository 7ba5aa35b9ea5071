/*
 * Builds the "map_search_profile_opened" event with category "map" and the POI id. The id is boxed
 * to a Long because map values are objects.
 */
package app.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import app.analytics.AnalyticsEvent;

public final class MapSearchProfileOpenedEvent extends AnalyticsEvent {
    public MapSearchProfileOpenedEvent(long poiId) {
        super("map_search_profile_opened", null, null, 6, null);
        setParams$app_component_3_46_53_hmsRelease(MapsKt.mutableMapOf(TuplesKt.to("category", "map"), TuplesKt.to("poi_id", Long.valueOf(poiId))));
    }
}

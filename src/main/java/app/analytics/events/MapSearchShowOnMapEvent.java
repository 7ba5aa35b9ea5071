package app.analytics.events;

import app.analytics.AnalyticsEvent;
import e9.u_2;
import f9.h0_2;

public final class MapSearchShowOnMapEvent extends AnalyticsEvent {
    public MapSearchShowOnMapEvent(long poiId) {
        super("map_search_show_on_map", null, null, 6, null);
        setParams$app_component_3_46_53_hmsRelease(h0_2.h(u_2.a("category", "map"), u_2.a("poi_id", Long.valueOf(poiId))));
    }
}

package app.analytics.events;

import app.analytics.AnalyticsEvent;
import e9.u_2;
import f9.h0_2;

public final class MapSearchProfileOpenedEvent extends AnalyticsEvent {
    public MapSearchProfileOpenedEvent(long poiId) {
        super("map_search_profile_opened", null, null, 6, null);
        // poiId is boxed because the params hold objects; zero is sent as is.
        setParams$app_component_3_46_53_hmsRelease(h0_2.h(u_2.a("category", "map"), u_2.a("poi_id", Long.valueOf(poiId))));
    }
}

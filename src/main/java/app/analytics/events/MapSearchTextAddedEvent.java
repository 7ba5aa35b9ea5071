package app.analytics.events;

import app.analytics.AnalyticsEvent;
import e9.u_2;
import f9.h0_2;
import app.collections.r_2;

public final class MapSearchTextAddedEvent extends AnalyticsEvent {
    public MapSearchTextAddedEvent(String searchTerm) {
        super("map_search_text_added", null, null, 6, null);
        r_2.f(searchTerm, "searchTerm");
        // The search term is sent unaltered, with no trimming or length limit applied here.
        setParams$app_component_3_46_53_hmsRelease(h0_2.h(u_2.a("category", "map"), u_2.a("search_text", searchTerm)));
    }
}

package app.analytics.events;

import app.analytics.AnalyticsEvent;
import e9.u_2;
import f9.h0_2;
import app.collections.r_2;

public final class MapFilterTappedEvent extends AnalyticsEvent {
    public MapFilterTappedEvent(String name) {
        super("map_filter_tapped", null, null, 6, null);
        r_2.f(name, "name");
        // Reuses the map_category_name key, so filter names and category names share one field.
        setParams$app_component_3_46_53_hmsRelease(h0_2.h(u_2.a("category", "map"), u_2.a("map_category_name", name)));
    }
}

package app.analytics.events;

import app.analytics.AnalyticsEvent;
import e9.u_2;
import f9.h0_2;
import app.collections.r_2;

public final class MapCategorySelectedEvent extends AnalyticsEvent {
    public MapCategorySelectedEvent(String name) {
        super("map_category_selected", null, null, 6, null);
        r_2.f(name, "name");
        // The selected name goes under map_category_name, the same key MapFilterTappedEvent uses.
        setParams$app_component_3_46_53_hmsRelease(h0_2.h(u_2.a("category", "map"), u_2.a("map_category_name", name)));
    }
}

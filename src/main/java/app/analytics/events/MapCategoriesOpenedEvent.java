package app.analytics.events;

import app.analytics.AnalyticsEvent;
import e9.u_2;
import f9.h0_2;

public final class MapCategoriesOpenedEvent extends AnalyticsEvent {
    public MapCategoriesOpenedEvent() {
        super("map_categories_opened", null, null, 6, null);
        // The only parameter is the fixed category "map".
        setParams$app_component_3_46_53_hmsRelease(h0_2.h(u_2.a("category", "map")));
    }
}

package app.analytics.events;

import app.analytics.AnalyticsEvent;
import e9.u_2;
import f9.h0_2;
import app.collections.r_2;

public final class MapTypeChangedEvent extends AnalyticsEvent {
    public MapTypeChangedEvent(String type) {
        super("map_type_changed", null, null, 6, null);
        r_2.f(type, "type");
        // The type string is sent as given, and the callers decide its values.
        setParams$app_component_3_46_53_hmsRelease(h0_2.h(u_2.a("category", "map"), u_2.a("map_type", type)));
    }
}

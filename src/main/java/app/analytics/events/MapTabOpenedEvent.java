package app.analytics.events;

import app.analytics.AnalyticsEvent;
import e9.u_2;
import f9.h0_2;

public final class MapTabOpenedEvent extends AnalyticsEvent {
    public MapTabOpenedEvent() {
        // Uses the same fixed "app_general" category as the other tab-opened events.
        super("map_tab_opened", h0_2.h(u_2.a("category", "app_general")), null, 4, null);
    }
}

package app.analytics.events;

import app.analytics.AnalyticsEvent;
import e9.u_2;
import f9.h0_2;

public final class DealsTabOpenedEvent extends AnalyticsEvent {
    public DealsTabOpenedEvent() {
        // The tab-opened events share the category "app_general", passed directly to the
        // constructor.
        super("deals_tab_opened", h0_2.h(u_2.a("category", "app_general")), null, 4, null);
    }
}

package app.analytics.events;

import app.analytics.AnalyticsEvent;
import e9.u_2;
import f9.h0_2;

public final class SuggestionsTabOpenedEvent extends AnalyticsEvent {
    public SuggestionsTabOpenedEvent() {
        // Only the fixed "app_general" category is sent, with nothing about the tab itself.
        super("suggestions_tab_opened", h0_2.h(u_2.a("category", "app_general")), null, 4, null);
    }
}

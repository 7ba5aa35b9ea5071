package app.analytics.events;

import app.analytics.AnalyticsEvent;
import e9.u_2;
import f9.h0_2;

public final class ClaimedDealListShownEvent extends AnalyticsEvent {
    public ClaimedDealListShownEvent() {
        // Params go straight to the constructor here, unlike the events that set them afterwards.
        super("claimed_deal_list_shown", h0_2.h(u_2.a("category", "deals")), null, 4, null);
    }
}

/*
 * Builds the "claimed_deal_list_shown" event, whose params hold only category "deals", handed
 * straight to the superclass.
 */
package app.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import app.analytics.AnalyticsEvent;

public final class ClaimedDealListShownEvent extends AnalyticsEvent {
    public ClaimedDealListShownEvent() {
        super("claimed_deal_list_shown", MapsKt.mutableMapOf(TuplesKt.to("category", "deals")), null, 4, null);
    }
}

/*
 * Builds the "deals_tab_opened" event with category "app_general", passing the params map directly
 * to the superclass.
 */
package app.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import app.analytics.AnalyticsEvent;

public final class DealsTabOpenedEvent extends AnalyticsEvent {
    public DealsTabOpenedEvent() {
        super("deals_tab_opened", MapsKt.mutableMapOf(TuplesKt.to("category", "app_general")), null, 4, null);
    }
}

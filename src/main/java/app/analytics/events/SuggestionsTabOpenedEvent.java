/*
 * Builds the "suggestions_tab_opened" event with category "app_general", handing the params map
 * straight to the superclass.
 */
package app.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import app.analytics.AnalyticsEvent;

public final class SuggestionsTabOpenedEvent extends AnalyticsEvent {
    public SuggestionsTabOpenedEvent() {
        super("suggestions_tab_opened", MapsKt.mutableMapOf(TuplesKt.to("category", "app_general")), null, 4, null);
    }
}

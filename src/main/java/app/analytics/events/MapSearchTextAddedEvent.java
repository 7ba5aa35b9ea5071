/*
 * Builds the "map_search_text_added" event carrying category "map" and the entered text under
 * search_text. The text is stored exactly as given.
 */
package app.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsEvent;

public final class MapSearchTextAddedEvent extends AnalyticsEvent {
    public MapSearchTextAddedEvent(String searchTerm) {
        super("map_search_text_added", null, null, 6, null);
        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
        setParams$app_component_3_46_53_hmsRelease(MapsKt.mutableMapOf(TuplesKt.to("category", "map"), TuplesKt.to("search_text", searchTerm)));
    }
}

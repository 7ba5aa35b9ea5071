/*
 * Builds the "map_filter_tapped" event. It stores the filter name under the same map_category_name
 * key the category-selected event uses, next to category "map".
 */
package app.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsEvent;

public final class MapFilterTappedEvent extends AnalyticsEvent {
    public MapFilterTappedEvent(String name) {
        super("map_filter_tapped", null, null, 6, null);
        Intrinsics.checkNotNullParameter(name, "name");
        setParams$app_component_3_46_53_hmsRelease(MapsKt.mutableMapOf(TuplesKt.to("category", "map"), TuplesKt.to("map_category_name", name)));
    }
}

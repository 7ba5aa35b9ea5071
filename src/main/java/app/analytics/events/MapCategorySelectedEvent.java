/*
 * Builds the "map_category_selected" event with category "map" and the chosen name under
 * map_category_name. A null name throws before any params are set.
 */
package app.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsEvent;

public final class MapCategorySelectedEvent extends AnalyticsEvent {
    public MapCategorySelectedEvent(String name) {
        super("map_category_selected", null, null, 6, null);
        Intrinsics.checkNotNullParameter(name, "name");
        setParams$app_component_3_46_53_hmsRelease(MapsKt.mutableMapOf(TuplesKt.to("category", "map"), TuplesKt.to("map_category_name", name)));
    }
}

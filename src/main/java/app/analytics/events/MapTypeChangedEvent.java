/*
 * Builds the "map_type_changed" event with category "map" and the caller's type string under
 * map_type. A null type throws before any params are set.
 */
package app.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsEvent;

public final class MapTypeChangedEvent extends AnalyticsEvent {
    public MapTypeChangedEvent(String type) {
        super("map_type_changed", null, null, 6, null);
        Intrinsics.checkNotNullParameter(type, "type");
        setParams$app_component_3_46_53_hmsRelease(MapsKt.mutableMapOf(TuplesKt.to("category", "map"), TuplesKt.to("map_type", type)));
    }
}

/*
 * Builds "poi_profile_book_availability_tapped": the POI params from PoiEvent plus a source key
 * that records which booking path was tapped.
 */
package app.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import deals.model.PoiWithCategories;
import kotlin.collections.SetsKt;

public final class PoiBookAvailabilityTappedEvent extends PoiEvent {
    public PoiBookAvailabilityTappedEvent(PoiWithCategories poi, boolean internalBooking) {
        super("poi_profile_book_availability_tapped", poi);
        Intrinsics.checkNotNullParameter(poi, "poi");
        // true becomes "internal" and false becomes "external". The key is added into the mutable
        // map that PoiEvent created.
        MapsKt.putAll(getParams$app_component_3_46_53_hmsRelease(), SetsKt.setOf(TuplesKt.to("source", internalBooking ? "internal" : "external")));
    }
}

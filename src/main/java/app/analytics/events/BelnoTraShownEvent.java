/*
 * Builds the "poi_profile_shown" event. PoiEvent first fills the shared POI params, then this
 * class adds the POI's address and locality as two more keys.
 */
package app.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import deals.model.PoiWithCategories;
import kotlin.collections.SetsKt;

public final class BelnoTraShownEvent extends PoiEvent {
    private final PoiWithCategories poi;

    public BelnoTraShownEvent(PoiWithCategories poi) {
        super("poi_profile_shown", poi);
        Intrinsics.checkNotNullParameter(poi, "poi");
        this.poi = poi;
        // putAll writes into the mutable map PoiEvent created, giving six keys in all. A key that
        // is already present would be overwritten.
        MapsKt.putAll(getParams$app_component_3_46_53_hmsRelease(), SetsKt.setOf(TuplesKt.to("poi_address", poi.getPointOfInterest().address()), TuplesKt.to("poi_location", poi.getPointOfInterest().locality())));
    }
}

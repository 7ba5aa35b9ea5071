package app.analytics.events;

import deals.model.PoiWithCategories;
import kotlin.Pair;
import e9.u_2;
import f9.h0_2;
import kotlin.collections.SetsKt;
import app.collections.r_2;

public final class BelnoTraShownEvent extends PoiEvent {
    private final PoiWithCategories poi;

    public BelnoTraShownEvent(PoiWithCategories poi) {
        super("poi_profile_shown", poi);
        r_2.f(poi, "poi");
        this.poi = poi;
        // This must stay after super, because it adds address and location to the four PoiEvent
        // params. getPointOfInterest() must be non-null.
        h0_2.j(getParams$app_component_3_46_53_hmsRelease(), SetsKt.setOf(new Pair[]{u_2.a("poi_address", poi.getPointOfInterest().address()), u_2.a("poi_location", poi.getPointOfInterest().locality())}));
    }
}

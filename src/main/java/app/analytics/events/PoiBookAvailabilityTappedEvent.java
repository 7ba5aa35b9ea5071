package app.analytics.events;

import deals.model.PoiWithCategories;
import e9.u_2;
import f9.h0_2;
import kotlin.collections.SetsKt;
import app.collections.r_2;

public final class PoiBookAvailabilityTappedEvent extends PoiEvent {
    public PoiBookAvailabilityTappedEvent(PoiWithCategories poi, boolean internalBooking) {
        super("poi_profile_book_availability_tapped", poi);
        r_2.f(poi, "poi");
        // Adds source as "internal" or "external" to the PoiEvent params, so it must stay after
        // super.
        h0_2.j(getParams$app_component_3_46_53_hmsRelease(), SetsKt.setOf(u_2.a("source", internalBooking ? "internal" : "external")));
    }
}

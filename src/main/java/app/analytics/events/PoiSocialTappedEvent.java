package app.analytics.events;

import deals.model.PoiWithCategories;
import e9.u_2;
import f9.h0_2;
import kotlin.collections.SetsKt;
import app.collections.r_2;

public final class PoiSocialTappedEvent extends PoiEvent {
    public PoiSocialTappedEvent(PoiWithCategories poi, String socialName) {
        super("poi_profile_contacts_social_tapped", poi);
        r_2.f(poi, "poi");
        r_2.f(socialName, "socialName");
        // This must stay after super, because it adds social_name to the params PoiEvent has
        // already set.
        h0_2.j(getParams$app_component_3_46_53_hmsRelease(), SetsKt.setOf(u_2.a("social_name", socialName)));
    }
}

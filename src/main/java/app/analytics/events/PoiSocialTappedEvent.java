/*
 * Builds "poi_profile_contacts_social_tapped": the POI params from PoiEvent plus social_name.
 */
package app.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import deals.model.PoiWithCategories;
import kotlin.collections.SetsKt;

public final class PoiSocialTappedEvent extends PoiEvent {
    public PoiSocialTappedEvent(PoiWithCategories poi, String socialName) {
        super("poi_profile_contacts_social_tapped", poi);
        Intrinsics.checkNotNullParameter(poi, "poi");
        Intrinsics.checkNotNullParameter(socialName, "socialName");
        // Adds social_name into PoiEvent's mutable map, giving five keys; a null socialName throws
        // before this line runs.
        MapsKt.putAll(getParams$app_component_3_46_53_hmsRelease(), SetsKt.setOf(TuplesKt.to("social_name", socialName)));
    }
}

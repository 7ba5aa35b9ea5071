/*
 * Sends "poi_profile_contacts_weblink_tapped" with the shared POI params built by PoiEvent and
 * adds no keys of its own.
 */
package app.analytics.events;

import kotlin.jvm.internal.Intrinsics;
import deals.model.PoiWithCategories;

public final class PoiWeblinkTappedEvent extends PoiEvent {
    public PoiWeblinkTappedEvent(PoiWithCategories poi) {
        super("poi_profile_contacts_weblink_tapped", poi);
        Intrinsics.checkNotNullParameter(poi, "poi");
    }
}

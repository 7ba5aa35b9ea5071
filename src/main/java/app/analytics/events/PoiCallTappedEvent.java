/*
 * Sends "poi_profile_contacts_call_tapped" with the shared POI params from PoiEvent and adds no
 * keys of its own.
 */
package app.analytics.events;

import kotlin.jvm.internal.Intrinsics;
import deals.model.PoiWithCategories;

public final class PoiCallTappedEvent extends PoiEvent {
    public PoiCallTappedEvent(PoiWithCategories poi) {
        super("poi_profile_contacts_call_tapped", poi);
        Intrinsics.checkNotNullParameter(poi, "poi");
    }
}

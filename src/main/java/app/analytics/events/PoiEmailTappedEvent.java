/*
 * Sends "poi_profile_contacts_email_tapped" with the shared POI params from PoiEvent and adds no
 * keys of its own.
 */
package app.analytics.events;

import kotlin.jvm.internal.Intrinsics;
import deals.model.PoiWithCategories;

public final class PoiEmailTappedEvent extends PoiEvent {
    public PoiEmailTappedEvent(PoiWithCategories poi) {
        super("poi_profile_contacts_email_tapped", poi);
        Intrinsics.checkNotNullParameter(poi, "poi");
    }
}

/*
 * Sends "poi_profile_add_photo" with the shared POI params from PoiEvent and adds no keys of its
 * own.
 */
package app.analytics.events;

import kotlin.jvm.internal.Intrinsics;
import deals.model.PoiWithCategories;

public final class PoiAddPhotoEvent extends PoiEvent {
    public PoiAddPhotoEvent(PoiWithCategories poi) {
        super("poi_profile_add_photo", poi);
        Intrinsics.checkNotNullParameter(poi, "poi");
    }
}

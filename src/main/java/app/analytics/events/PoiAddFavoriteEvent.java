/*
 * Sends "poi_profile_add_favorite" with the shared POI params from PoiEvent and adds no keys of
 * its own.
 */
package app.analytics.events;

import kotlin.jvm.internal.Intrinsics;
import deals.model.PoiWithCategories;

public final class PoiAddFavoriteEvent extends PoiEvent {
    public PoiAddFavoriteEvent(PoiWithCategories poi) {
        super("poi_profile_add_favorite", poi);
        Intrinsics.checkNotNullParameter(poi, "poi");
    }
}

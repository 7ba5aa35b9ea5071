/*
 * Sends "poi_profile_remove_favorite" with the shared POI params from PoiEvent and adds no keys of
 * its own.
 */
package app.analytics.events;

import kotlin.jvm.internal.Intrinsics;
import deals.model.PoiWithCategories;

public final class PoiRemoveFavoriteEvent extends PoiEvent {
    public PoiRemoveFavoriteEvent(PoiWithCategories poi) {
        super("poi_profile_remove_favorite", poi);
        Intrinsics.checkNotNullParameter(poi, "poi");
    }
}

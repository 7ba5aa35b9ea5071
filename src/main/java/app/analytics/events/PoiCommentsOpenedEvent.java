/*
 * Sends "poi_profile_comments_opened" with the shared POI params from PoiEvent and adds no keys of
 * its own.
 */
package app.analytics.events;

import kotlin.jvm.internal.Intrinsics;
import deals.model.PoiWithCategories;

public final class PoiCommentsOpenedEvent extends PoiEvent {
    public PoiCommentsOpenedEvent(PoiWithCategories poi) {
        super("poi_profile_comments_opened", poi);
        Intrinsics.checkNotNullParameter(poi, "poi");
    }
}

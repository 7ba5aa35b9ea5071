/*
 * Builds the "poi_marker_tapped" event with the same six params as the map marker event, including
 * category "map". The id, name, address and locality come from the POI's PointOfInterest.
 */
package app.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsEvent;
import deals.model.PoiCategoryGroup;
import deals.model.PoiWithCategories;
import kotlin.Pair;
import nz.co.zenteto.data_and_sync.entity.Category;

public final class PoiMarkerTappedEvent extends AnalyticsEvent {
    public PoiMarkerTappedEvent(PoiWithCategories poiWithCategory) {
        super("poi_marker_tapped", null, null, 6, null);
        Intrinsics.checkNotNullParameter(poiWithCategory, "poiWithCategory");
        Pair[] pairArr = new Pair[6];
        pairArr[0] = TuplesKt.to("category", "map");
        pairArr[1] = TuplesKt.to("poi_id", poiWithCategory.getPointOfInterest().id());
        pairArr[2] = TuplesKt.to("poi_name", poiWithCategory.getPointOfInterest().name());
        PoiCategoryGroup categories = poiWithCategory.getCategories();
        // Example: a POI that has a category group but no main category sends poi_category_name as
        // null.
        String categoryName = null;
        if (categories != null) {
            Category mainCategory = categories.getMainCategory();
            if (mainCategory != null) {
                categoryName = mainCategory.getDisplayLabel();
            }
        }
        pairArr[3] = TuplesKt.to("poi_category_name", categoryName);
        pairArr[4] = TuplesKt.to("poi_address", poiWithCategory.getPointOfInterest().address());
        // The map holds all six keys, whatever values are null.
        pairArr[5] = TuplesKt.to("poi_location", poiWithCategory.getPointOfInterest().locality());
        setParams$app_component_3_46_53_hmsRelease(MapsKt.mutableMapOf(pairArr));
    }
}

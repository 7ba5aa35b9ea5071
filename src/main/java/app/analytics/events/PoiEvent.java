/*
 * Base for POI analytics events. It builds a mutable params map with category "poi", the POI's
 * name, its id and its main category label. Subclasses then add their own keys to that map with
 * putAll once this constructor returns.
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

public class PoiEvent extends AnalyticsEvent {
    public PoiEvent(String eventName, PoiWithCategories poi) {
        // synthetic default-arguments constructor; the mask selects which arguments take their defaults
        super(eventName, null, null, 6, null);
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // A null poi throws here, before any subclass check runs.
        Intrinsics.checkNotNullParameter(poi, "poi");
        Pair[] pairArr = new Pair[4];
        pairArr[0] = TuplesKt.to("category", "poi");
        pairArr[1] = TuplesKt.to("poi_name", poi.getName());
        pairArr[2] = TuplesKt.to("poi_id", poi.getId());
        PoiCategoryGroup categories = poi.getCategories();
        // Null when the POI has no category group or no main category. The key is still stored,
        // with a null value.
        String categoryName = null;
        if (categories != null) {
            Category mainCategory = categories.getMainCategory();
            if (mainCategory != null) {
                categoryName = mainCategory.getDisplayLabel();
            }
        }
        pairArr[3] = TuplesKt.to("poi_category_name", categoryName);
        // The map has to stay mutable, because the social, booking and profile-shown subclasses
        // write into it after this constructor returns.
        setParams$app_component_3_46_53_hmsRelease(MapsKt.mutableMapOf(pairArr));
    }
}

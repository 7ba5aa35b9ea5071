/*
 * Builds the "deal_shown" event from a deal and a POI that may be null, producing the same six
 * params as the claimed-deal event. Any missing POI value becomes "na", so the key set never
 * changes.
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
import nz.co.zenteto.data_and_sync.entity.Deal;
import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest;

public final class DealShownEvent extends AnalyticsEvent {
    public DealShownEvent(Deal deal, PoiWithCategories poiWithCategories) {
        super("deal_shown", null, null, 6, null);
        // Only deal is checked. poiWithCategories may be null, and every read of it below is
        // guarded.
        Intrinsics.checkNotNullParameter(deal, "deal");
        Pair[] pairArr = new Pair[6];
        pairArr[0] = TuplesKt.to("category", "deals");
        pairArr[1] = TuplesKt.to("deal_name", deal.getName());
        pairArr[2] = TuplesKt.to("deal_price", deal.getPrice());
        // Stays "na" unless a main category is found; in that case the Category object itself is
        // stored, not a label.
        Object poiCategory = "na";
        String poiName;
        if (poiWithCategories == null || (poiName = poiWithCategories.getName()) == null) {
            poiName = "na";
        }
        pairArr[3] = TuplesKt.to("poi_name", poiName);
        String str;
        PointOfInterest pointOfInterest;
        // Example: a POI whose PointOfInterest has a null locality sends poi_location "na", while
        // poi_name can still carry the POI's name.
        if (poiWithCategories == null || (pointOfInterest = poiWithCategories.getPointOfInterest()) == null || (str = pointOfInterest.locality()) == null) {
            str = "na";
        }
        pairArr[4] = TuplesKt.to("poi_location", str);
        if (poiWithCategories != null) {
            PoiCategoryGroup categories = poiWithCategories.getCategories();
            if (categories != null) {
                Category mainCategory = categories.getMainCategory();
                if (mainCategory != null) {
                    poiCategory = mainCategory;
                }
            }
        }
        pairArr[5] = TuplesKt.to("poi_category", poiCategory);
        setParams$app_component_3_46_53_hmsRelease(MapsKt.mutableMapOf(pairArr));
    }
}

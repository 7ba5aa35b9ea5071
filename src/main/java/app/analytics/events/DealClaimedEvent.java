/*
 * Builds the "deal_claimed" event from a deal and its optional POI, with six params: category,
 * deal name and price, then POI name, locality and main category. Each POI value falls back to
 * "na" when the POI, or any object on the way to the value, is null. Because of that fallback the
 * map holds the same six keys whether or not a POI is attached.
 */
package app.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsEvent;
import deals.model.DealWithPoi;
import deals.model.PoiCategoryGroup;
import deals.model.PoiWithCategories;
import kotlin.Pair;
import nz.co.zenteto.data_and_sync.entity.Category;
import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest;

public final class DealClaimedEvent extends AnalyticsEvent {
    public DealClaimedEvent(DealWithPoi dealWithPoi) {
        super("deal_claimed", null, null, 6, null);
        Intrinsics.checkNotNullParameter(dealWithPoi, "dealWithPoi");
        Pair[] pairArr = new Pair[6];
        pairArr[0] = TuplesKt.to("category", "deals");
        pairArr[1] = TuplesKt.to("deal_name", dealWithPoi.getDeal().getName());
        pairArr[2] = TuplesKt.to("deal_price", dealWithPoi.getDeal().getPrice());
        // Typed Object because it ends as either the "na" string or the Category object itself,
        // not its display label as in PoiEvent.
        Object poiCategory = "na";
        PoiWithCategories namePoi = dealWithPoi.getPoi();
        String poiName;
        // Example: a deal with no POI reports "na" for poi_name, poi_location and poi_category
        // alike.
        if (namePoi == null || (poiName = namePoi.getName()) == null) {
            poiName = "na";
        }
        pairArr[3] = TuplesKt.to("poi_name", poiName);
        PoiWithCategories poi = dealWithPoi.getPoi();
        String str;
        PointOfInterest pointOfInterest;
        // The chain stops at the first null, so a POI with no PointOfInterest, or one with a null
        // locality, reports "na" instead of throwing.
        if (poi == null || (pointOfInterest = poi.getPointOfInterest()) == null || (str = pointOfInterest.locality()) == null) {
            str = "na";
        }
        pairArr[4] = TuplesKt.to("poi_location", str);
        PoiWithCategories categoryPoi = dealWithPoi.getPoi();
        if (categoryPoi != null) {
            PoiCategoryGroup categories = categoryPoi.getCategories();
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

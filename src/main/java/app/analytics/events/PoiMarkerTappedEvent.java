package app.analytics.events;

import app.analytics.AnalyticsEvent;
import deals.model.PoiCategoryGroup;
import deals.model.PoiWithCategories;
import kotlin.Pair;
import e9.u_2;
import f9.h0_2;
import nz.co.zenteto.data_and_sync.entity.Category;
import app.collections.r_2;

public final class PoiMarkerTappedEvent extends AnalyticsEvent {
    /**
     * Sends the same six keys as MapPoiMarkerTappedEvent under a different event name.
     */
    public PoiMarkerTappedEvent(PoiWithCategories poiWithCategory) {
        super("poi_marker_tapped", null, null, 6, null);
        r_2.f(poiWithCategory, "poiWithCategory");
        Pair[] pairArr = new Pair[6];
        pairArr[0] = u_2.a("category", "map");
        // getPointOfInterest() must be non-null, since it is read four times without a check.
        pairArr[1] = u_2.a("poi_id", poiWithCategory.getPointOfInterest().id());
        pairArr[2] = u_2.a("poi_name", poiWithCategory.getPointOfInterest().name());
        PoiCategoryGroup categories = poiWithCategory.getCategories();
        // A missing category group or main category leaves this null rather than "na".
        String categoryName = null;
        if (categories != null) {
            Category mainCategory = categories.getMainCategory();
            if (mainCategory != null) {
                categoryName = mainCategory.getDisplayLabel();
            }
        }
        pairArr[3] = u_2.a("poi_category_name", categoryName);
        pairArr[4] = u_2.a("poi_address", poiWithCategory.getPointOfInterest().address());
        pairArr[5] = u_2.a("poi_location", poiWithCategory.getPointOfInterest().locality());
        setParams$app_component_3_46_53_hmsRelease(h0_2.h(pairArr));
    }
}

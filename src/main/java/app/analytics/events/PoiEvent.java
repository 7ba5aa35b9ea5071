package app.analytics.events;

import app.analytics.AnalyticsEvent;
import deals.model.PoiCategoryGroup;
import deals.model.PoiWithCategories;
import kotlin.Pair;
import e9.u_2;
import f9.h0_2;
import nz.co.zenteto.data_and_sync.entity.Category;
import app.collections.r_2;

/**
 * Base class for poi events. Subclasses may add keys after super, because the params are set here
 * first.
 */
public class PoiEvent extends AnalyticsEvent {
    public PoiEvent(String eventName, PoiWithCategories poi) {
        // synthetic default-arguments constructor; the mask selects which arguments take their defaults
        super(eventName, null, null, 6, null);
        r_2.f(eventName, "eventName");
        r_2.f(poi, "poi");
        // Four slots hold four keys, so a new key needs a larger array.
        Pair[] pairArr = new Pair[4];
        pairArr[0] = u_2.a("category", "poi");
        pairArr[1] = u_2.a("poi_name", poi.getName());
        pairArr[2] = u_2.a("poi_id", poi.getId());
        PoiCategoryGroup categories = poi.getCategories();
        // Stays null when the poi has no category group or main category.
        String categoryName = null;
        if (categories != null) {
            Category mainCategory = categories.getMainCategory();
            if (mainCategory != null) {
                categoryName = mainCategory.getDisplayLabel();
            }
        }
        pairArr[3] = u_2.a("poi_category_name", categoryName);
        setParams$app_component_3_46_53_hmsRelease(h0_2.h(pairArr));
    }
}

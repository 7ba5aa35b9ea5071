package app.analytics.events;

import app.analytics.AnalyticsEvent;
import kotlin.Pair;
import e9.u_2;
import f9.h0_2;
import java.util.Locale;
import nz.co.zenteto.app_component.profile.booking.model.AvailabilityDay;
import nz.co.zenteto.data_and_sync.entity.Category;
import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest;
import app.collections.r_2;

public final class PoiBookSelectDatesEvent extends AnalyticsEvent {
    private final PointOfInterest pointOfInterest;

    /**
     * Takes a PointOfInterest rather than a PoiWithCategories, so the category comes separately
     * and may be null.
     */
    public PoiBookSelectDatesEvent(PointOfInterest poi, AvailabilityDay availabilityType, String bookingName, Category category) {
        super("poi_profile_book_select_dates", null, null, 6, null);
        r_2.f(poi, "poi");
        r_2.f(availabilityType, "availabilityType");
        r_2.f(bookingName, "bookingName");
        this.pointOfInterest = poi;
        Pair[] pairArr = new Pair[6];
        pairArr[0] = u_2.a("category", "poi");
        pairArr[1] = u_2.a("poi_name", poi.name());
        pairArr[2] = u_2.a("poi_id", poi.id());
        pairArr[3] = u_2.a("poi_category_name", category == null ? null : category.getDisplayLabel());
        // Locale.ROOT keeps the lowercasing independent of the device locale; under a Turkish
        // locale, "I" would become a dotless ı. A constant FOO is sent as "foo".
        String lowerCase = availabilityType.name().toLowerCase(Locale.ROOT);
        r_2.e(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        pairArr[4] = u_2.a("flavour_nigh", lowerCase);
        pairArr[5] = u_2.a("flavour_name", bookingName);
        setParams$app_component_3_46_53_hmsRelease(h0_2.h(pairArr));
    }
}

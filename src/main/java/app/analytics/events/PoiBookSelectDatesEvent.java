/*
 * Builds the "poi_profile_book_select_dates" event under category "poi". It takes a point of
 * interest, an availability kind, a booking name and an optional category, and stores six params.
 */
package app.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsEvent;
import kotlin.Pair;
import java.util.Locale;
import nz.co.zenteto.app_component.profile.booking.model.AvailabilityDay;
import nz.co.zenteto.data_and_sync.entity.Category;
import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest;

public final class PoiBookSelectDatesEvent extends AnalyticsEvent {
    /**
     * Holds the POI passed to the constructor; the constructor itself reads the POI only through
     * the parameter.
     */
    private final PointOfInterest pointOfInterest;

    public PoiBookSelectDatesEvent(PointOfInterest poi, AvailabilityDay availabilityType, String bookingName, Category category) {
        super("poi_profile_book_select_dates", null, null, 6, null);
        Intrinsics.checkNotNullParameter(poi, "poi");
        Intrinsics.checkNotNullParameter(availabilityType, "availabilityType");
        Intrinsics.checkNotNullParameter(bookingName, "bookingName");
        this.pointOfInterest = poi;
        Pair[] pairArr = new Pair[6];
        pairArr[0] = TuplesKt.to("category", "poi");
        pairArr[1] = TuplesKt.to("poi_name", poi.name());
        pairArr[2] = TuplesKt.to("poi_id", poi.id());
        // category may be null; then poi_category_name is stored as null rather than left out.
        pairArr[3] = TuplesKt.to("poi_category_name", category == null ? null : category.getDisplayLabel());
        // Locale.ROOT keeps the lowercasing the same on every device locale. Example: a name
        // "NIGHT" is sent as "night".
        String lowerCase = availabilityType.name().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        pairArr[4] = TuplesKt.to("flavour_nigh", lowerCase);
        // The booking name goes in unchanged; only the availability name is lowercased.
        pairArr[5] = TuplesKt.to("flavour_name", bookingName);
        setParams$app_component_3_46_53_hmsRelease(MapsKt.mutableMapOf(pairArr));
    }
}

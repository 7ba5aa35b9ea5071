/*
 * Builds the "poi_profile_book_confirm_dates" event. Unlike the PoiEvent subclasses it takes no
 * POI, and its params hold only category "poi".
 */
package app.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import app.analytics.AnalyticsEvent;

public final class PoiBookConfirmDatesEvent extends AnalyticsEvent {
    public PoiBookConfirmDatesEvent() {
        super("poi_profile_book_confirm_dates", null, null, 6, null);
        setParams$app_component_3_46_53_hmsRelease(MapsKt.mutableMapOf(TuplesKt.to("category", "poi")));
    }
}

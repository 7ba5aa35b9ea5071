package app.analytics.events;

import app.analytics.AnalyticsEvent;
import e9.u_2;
import f9.h0_2;

public final class PoiBookConfirmDatesEvent extends AnalyticsEvent {
    public PoiBookConfirmDatesEvent() {
        super("poi_profile_book_confirm_dates", null, null, 6, null);
        // Sends no poi data, only the fixed "poi" category.
        setParams$app_component_3_46_53_hmsRelease(h0_2.h(u_2.a("category", "poi")));
    }
}

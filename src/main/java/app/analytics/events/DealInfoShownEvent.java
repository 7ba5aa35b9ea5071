package app.analytics.events;

import app.analytics.AnalyticsEvent;
import e9.u_2;
import f9.h0_2;
import nz.co.zenteto.data_and_sync.entity.Deal;
import app.collections.r_2;

public final class DealInfoShownEvent extends AnalyticsEvent {
    public DealInfoShownEvent(Deal deal) {
        super("deal_info_shown", null, null, 6, null);
        r_2.f(deal, "deal");
        // Uses the same three keys as the payment-info and terms events; only the event name
        // differs.
        setParams$app_component_3_46_53_hmsRelease(h0_2.h(u_2.a("category", "deals"), u_2.a("deal_name", deal.getName()), u_2.a("deal_price", deal.getPrice())));
    }
}

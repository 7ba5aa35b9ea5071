package app.analytics.events;

import app.analytics.AnalyticsEvent;
import e9.u_2;
import f9.h0_2;
import nz.co.zenteto.data_and_sync.entity.Deal;
import app.collections.r_2;

public final class BelmeLixShownEvent extends AnalyticsEvent {
    public BelmeLixShownEvent(Deal deal) {
        super("deal_terms_shown", null, null, 6, null);
        r_2.f(deal, "deal");
        // Unlike the deal-shown event, no "na" fallback is applied to the name or price.
        setParams$app_component_3_46_53_hmsRelease(h0_2.h(u_2.a("category", "deals"), u_2.a("deal_name", deal.getName()), u_2.a("deal_price", deal.getPrice())));
    }
}

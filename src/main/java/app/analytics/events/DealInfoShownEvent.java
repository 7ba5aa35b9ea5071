/*
 * Builds the "deal_info_shown" event for a deal with category "deals", the deal's name and its
 * price. The params replace the superclass default after super returns.
 */
package app.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsEvent;
import nz.co.zenteto.data_and_sync.entity.Deal;

public final class DealInfoShownEvent extends AnalyticsEvent {
    public DealInfoShownEvent(Deal deal) {
        super("deal_info_shown", null, null, 6, null);
        Intrinsics.checkNotNullParameter(deal, "deal");
        setParams$app_component_3_46_53_hmsRelease(MapsKt.mutableMapOf(TuplesKt.to("category", "deals"), TuplesKt.to("deal_name", deal.getName()), TuplesKt.to("deal_price", deal.getPrice())));
    }
}

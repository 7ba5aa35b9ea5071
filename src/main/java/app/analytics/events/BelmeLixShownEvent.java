/*
 * Builds the "deal_terms_shown" analytics event for one deal, tagged with category "deals" and
 * carrying the deal's name and price.
 */
package app.analytics.events;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsEvent;
import nz.co.zenteto.data_and_sync.entity.Deal;

public final class BelmeLixShownEvent extends AnalyticsEvent {
    public BelmeLixShownEvent(Deal deal) {
        super("deal_terms_shown", null, null, 6, null);
        // The check throws, naming the parameter, before getName is reached on a null deal.
        Intrinsics.checkNotNullParameter(deal, "deal");
        setParams$app_component_3_46_53_hmsRelease(MapsKt.mutableMapOf(TuplesKt.to("category", "deals"), TuplesKt.to("deal_name", deal.getName()), TuplesKt.to("deal_price", deal.getPrice())));
    }
}

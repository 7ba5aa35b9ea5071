/*
 * Records analytics for single-deal screens and actions. Each event goes both to the static
 * AnalyticsEvents helpers and to a FirebaseTracker dispatcher built from AnalyticsProvider. The
 * methods that take a DealWithPoi do nothing when it is null, so callers can pass a deal that has
 * not loaded without checking first.
 */
package app.deals;

import android.content.Context;

import app.analytics.AnalyticsEvents;
import app.analytics.FirebaseTracker;
import app.analytics.events.DealClaimedEvent;
import app.analytics.events.DealInfoShownEvent;
import app.analytics.events.DealPaymentInfoShownEvent;
import app.analytics.events.DealShownEvent;
import app.analytics.events.BelmeLixShownEvent;

import app.context.AppContextHolder;

import app.provider.AnalyticsProvider;

import deals.model.DealWithPoi;

/**
 * Provides functionality for analytics related to deal events.
 *
 */
public final class DealTracker {
    
    private final Context context;
    private FirebaseTracker dispatcher;
    
    public DealTracker(final Context context) {
        super();

        this.context      = context;
        // Built from AppContextHolder.context rather than the constructor argument.
        this.dispatcher   = new FirebaseTracker(AnalyticsProvider.getInstance(AppContextHolder.context));
    }
    
    /**
     * Logs with no extra data, while the shown-style methods below pass the deal's analytics
     * extra. The dispatcher event receives the whole DealWithPoi.
     */
    public final void trackDealClaimed(final DealWithPoi dealWithPoi) {
        if (dealWithPoi != null) {
            AnalyticsEvents.logDeal(context, "deal_claimed", null, dealWithPoi.getDeal(), null);
            dispatcher.logEvent(new DealClaimedEvent(dealWithPoi));
        }
    }
    
    public final void trackDealInfoShown(final DealWithPoi dealWithPoi) {
        if (dealWithPoi != null) {
            AnalyticsEvents.logDeal(context, "deal_info_shown", null, dealWithPoi.getDeal(), dealWithPoi.getDeal().getAnalyticsExtra());
            dispatcher.logEvent(new DealInfoShownEvent(dealWithPoi.getDeal()));
        }
    }
    
    public final void trackDealPaymentInfoShown(final DealWithPoi dealWithPoi) {
        if (dealWithPoi != null) {
            AnalyticsEvents.logDeal(context, "deal_payment_info_shown", null, dealWithPoi.getDeal(), dealWithPoi.getDeal().getAnalyticsExtra());
            dispatcher.logEvent(new DealPaymentInfoShownEvent(dealWithPoi.getDeal()));
        }
    }
    
    public final void trackBelmeLixShown(final DealWithPoi dealWithPoi) {
        if (dealWithPoi != null) {
            // Logged under the name "deal_terms_shown"; the dispatcher receives a
            // BelmeLixShownEvent.
            AnalyticsEvents.logDeal(context, "deal_terms_shown", null, dealWithPoi.getDeal(), dealWithPoi.getDeal().getAnalyticsExtra());
            dispatcher.logEvent(new BelmeLixShownEvent(dealWithPoi.getDeal()));
        }
    }
    
    /**
     * Takes only a POI id and logs solely through AnalyticsEvents, with no null check and no
     * dispatcher event.
     */
    public final void trackProfileDirections(final long poiId) {
        AnalyticsEvents.logPoi(context, "profile_directions", null, poiId, null);
    }

    /**
     * Tracks that a deal has been shown.
     *
     * @param dealWithPoi The deal with POI information associated with the event.
     * @param context The context in which the deal was shown, or null, which is logged as "na".
     */
    public final void trackDealShown(final DealWithPoi dealWithPoi, String context) {
        // The String parameter shadows the context field, so this.context supplies the Android
        // context and the parameter becomes the logged label; a null label is logged as "na".
        if (dealWithPoi != null) {
            AnalyticsEvents.logDeal(this.context, "deal_shown", context == null ? "na" : context, dealWithPoi.getDeal(), dealWithPoi.getDeal().getAnalyticsExtra());
            // Only this dispatcher event carries the POI alongside the deal.
            dispatcher.logEvent(new DealShownEvent(dealWithPoi.getDeal(), dealWithPoi.getPoi()));
        }
    }
}

/*
 * Records deal-list screen events to two analytics sinks: the static AnalyticsEvents helpers,
 * which get the supplied context, and a FirebaseTracker dispatcher that is given typed event
 * objects.
 */
package app.deals;

import android.content.Context;

import app.analytics.AnalyticsEvents;
import app.analytics.FirebaseTracker;
import app.analytics.events.ClaimedDealListShownEvent;
import app.analytics.events.DealsTabOpenedEvent;

import app.context.AppContextHolder;

import app.provider.AnalyticsProvider;

/**
 * Provides functionality for analytics related to the deal list.
 *
 */
public final class DealListTracker {
    
    private final Context context;
    private FirebaseTracker dispatcher;
    
    public DealListTracker(final Context context) {
        super();

        this.context      = context;
        // The dispatcher's provider comes from AppContextHolder.context, not from the context
        // passed in.
        this.dispatcher   = new FirebaseTracker(AnalyticsProvider.getInstance(AppContextHolder.context));
    }
    
    public final void trackClaimedDealListShown() {
        AnalyticsEvents.logSimple(context, "claimed_deal_list_shown");
        dispatcher.logEvent(new ClaimedDealListShownEvent());
    }
    
    /**
     * Unlike the other methods, this logs only through AnalyticsEvents, tagged "profile" with the
     * POI id; nothing goes to the dispatcher.
     */
    public final void trackProfileDealListShown(final long poiId) {
        AnalyticsEvents.logPoi(context, "deal_list_shown", "profile", poiId, null);
    }

    /**
     * Tracks that the deal list has been shown.
     */
    public final void trackDealListShown() {
        AnalyticsEvents.logSimple(context, "deal_list_shown");
        dispatcher.logEvent(new DealsTabOpenedEvent());
    }
}

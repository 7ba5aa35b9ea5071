/*
 * Reports that the recommendation list was shown along two analytics paths. A simple named event
 * is logged through AnalyticsEvents with the constructor's context, and a
 * SuggestionsTabOpenedEvent goes through a FirebaseTracker.
 */
package recommendation;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import app.analytics.AnalyticsEvents;
import app.analytics.FirebaseTracker;
import app.analytics.events.SuggestionsTabOpenedEvent;
import app.provider.AnalyticsProvider;
import app.context.AppContextHolder;


public final class RecommendationTracker {
    private final Context context;
    private FirebaseTracker tracker;

    public RecommendationTracker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The tracker is built from AppContextHolder.context, not from the constructor's context,
        // so that holder must be set before this object is created.
        this.tracker = new FirebaseTracker(AnalyticsProvider.getInstance(AppContextHolder.context));
        this.context = context;
    }

    public final void trackListShown() {
        AnalyticsEvents.logSimple(this.context, "recommendation_list_shown");
        this.tracker.logEvent(new SuggestionsTabOpenedEvent());
    }
}

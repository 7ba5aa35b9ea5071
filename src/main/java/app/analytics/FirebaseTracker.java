/*
 * Forwards AnalyticsEvent objects to Firebase Analytics, turning their parameter maps into a
 * Bundle. Any event whose provider list does not name Firebase is skipped.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.context.CollectionExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import nz.co.zenteto.analytics.AnalyticsDestination;

public final class FirebaseTracker {
    private final FirebaseAnalytics analytics;

    public FirebaseTracker(FirebaseAnalytics firebaseAnalytics) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "analyticsFirebase");
        this.analytics = firebaseAnalytics;
    }

    public final void logEvent(AnalyticsEvent analyticsEvent) {
        Intrinsics.checkNotNullParameter(analyticsEvent, "event");
        // An event built with the default providers contains ANALYTICS_FIREBASE and is sent; one
        // listing only other destinations is not sent here.
        if (analyticsEvent.getProviders().contains(AnalyticsDestination.ANALYTICS_FIREBASE)) {
            this.analytics.logEvent(analyticsEvent.getEventName(), CollectionExtensionsKt.toBundle(analyticsEvent.getParams$app_component_3_46_53_hmsRelease()));
        }
        // the result of this check is not used
        analyticsEvent.getProviders().contains(AnalyticsDestination.ANALYTICS_GEOZONE);
    }

    /** The trackers' name for logEvent. */
    public final void track(AnalyticsEvent analyticsEvent) {
        logEvent(analyticsEvent);
    }
}

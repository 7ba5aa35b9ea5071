/*
 * A static, non-instantiable wrapper that returns FirebaseAnalytics.getInstance for the given
 * context, the shared instance the library keeps.
 */
package app.provider;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The analytics instance the trackers send their events to.
 */
public final class AnalyticsProvider {

    private AnalyticsProvider() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }
}

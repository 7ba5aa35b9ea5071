// Stand-in for Firebase (needs Google's servers, not reached from these machines): the connector through
// which Firebase parts log analytics events (used by the app's copy of the Crashlytics breadcrumb code).
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    /**
     * Firebase's connector also has user-property and listener methods.
     */
    void logEvent(String origin, String name, Bundle params);
}

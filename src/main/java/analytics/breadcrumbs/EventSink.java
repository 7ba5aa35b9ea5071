/*
 * Events are sent one call each, by name, with their parameters in a Bundle.
 */
package analytics.breadcrumbs;

import android.os.Bundle;

/**
 * Receives analytics events by name and parameter bundle (the role of Crashlytics' analytics event
 * logger, which CrashlyticsEventLogger fills).
 */
public interface EventSink {
  void logEvent(String name, Bundle params);
}

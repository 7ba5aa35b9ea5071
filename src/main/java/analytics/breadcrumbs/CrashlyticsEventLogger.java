/*
 * Passes each logged event to the analytics connector unchanged, tagging it with the fixed origin
 * "clx" before the name and bundle.
 */
package analytics.breadcrumbs;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public class CrashlyticsEventLogger implements EventSink {
  private final AnalyticsConnector analytics;

  public CrashlyticsEventLogger(AnalyticsConnector analytics) {
    this.analytics = analytics;
  }

  @Override
  public void logEvent(String name, Bundle bundle) {
    analytics.logEvent("clx", name, bundle);
  }
}

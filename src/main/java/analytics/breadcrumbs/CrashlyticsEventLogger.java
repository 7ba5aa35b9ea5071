package analytics.breadcrumbs;

import android.os.Bundle;

import y5.a_2;

public class CrashlyticsEventLogger implements EventSink {
  private final a_2 analytics;

  public CrashlyticsEventLogger(a_2 analytics) {
    this.analytics = analytics;
  }

  @Override
  public void logEvent(String name, Bundle bundle) {
    // Every event is passed on unchanged with the fixed first argument "clx".
    analytics.c("clx", name, bundle);
  }
}

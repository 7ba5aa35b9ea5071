package analytics.breadcrumbs;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.Logger;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for a callback from Firebase Analytics and, if a breadcrumb handler is
 * available, writes an event to the breadcrumb log.
 */
public class FirebaseBreadcrumbListener implements AnalyticsEventListener, BreadcrumbSource {
  /**
   * Stays null until registerBreadcrumbHandler(...) is called; events arriving before then are dropped, not queued.
   */
  private BreadcrumbHandler breadcrumbLogger;

  /**
   * Produces for example {"name":"open","parameters":{"x":1}}. params must be non-null, since only
   * JSONException is caught by the caller.
   */
  private static String serializeEvent(String name, Bundle params) throws JSONException {
    JSONObject eventJson = new JSONObject();
    JSONObject paramsJson = new JSONObject();
    for (String key : params.keySet()) {
      paramsJson.put(key, params.get(key));
    }
    eventJson.put("name", name);
    eventJson.put("parameters", paramsJson);
    return eventJson.toString();
  }

  @Override
  public void onAnalyticsEvent(String name, Bundle params) {
    if (breadcrumbLogger != null) {
      try {
        breadcrumbLogger.handleBreadcrumb("$A$:" + serializeEvent(name, params));
      } catch (JSONException e) {
        // On a serialization failure the event is skipped and nothing is rethrown.
        Logger.getLogger()
            .w("Unable to serialize Firebase Analytics event to breadcrumb.");
      }
    }
  }

  @Override
  public void registerBreadcrumbHandler(BreadcrumbHandler logger) {
    breadcrumbLogger = logger;
    Logger.getLogger()
        .d("Registered Firebase Analytics event receiver for breadcrumbs");
  }
}

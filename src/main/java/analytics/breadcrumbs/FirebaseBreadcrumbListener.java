package analytics.breadcrumbs;

import android.os.Bundle;

import crash.nativeapi.f_2;

import e6.a_2;
import e6.b_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for a callback from Firebase Analytics and, if a breadcrumb handler is
 * available, writes an event to the breadcrumb log.
 */
public class FirebaseBreadcrumbListener implements AnalyticsEventListener, b_2 {
  /**
   * Stays null until a(...) is called; events arriving before then are dropped, not queued.
   */
  private a_2 breadcrumbLogger;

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
        breadcrumbLogger.a("$A$:" + serializeEvent(name, params));
      } catch (JSONException e) {
        // On a serialization failure the event is skipped and nothing is rethrown.
        f_2.f()
            .k("Unable to serialize Firebase Analytics event to breadcrumb.");
      }
    }
  }

  @Override
  public void a(a_2 logger) {
    breadcrumbLogger = logger;
    f_2.f()
        .b("Registered Firebase Analytics event receiver for breadcrumbs");
  }
}

/*
 * Callback contract that receives an analytics event name with its Bundle of parameters.
 */
package analytics.breadcrumbs;

import android.os.Bundle;

public interface AnalyticsEventListener {
  void onAnalyticsEvent(String name, Bundle extras);
}

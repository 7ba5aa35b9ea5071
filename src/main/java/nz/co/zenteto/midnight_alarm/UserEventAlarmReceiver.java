/*
 * Handles any broadcast it is registered for by logging one analytics event, midnight_location,
 * without reading the intent.
 */
package nz.co.zenteto.midnight_alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.analytics.AnalyticsEvents;

public class UserEventAlarmReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
      AnalyticsEvents.logSimple(context, "midnight_location");
   }
}

/*
 * Registers one inexact daily alarm that broadcasts to UserEventAlarmReceiver, first due at the
 * coming local midnight. It does nothing when no AlarmManager is available.
 */
package app.setup;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import nz.co.zenteto.midnight_alarm.UserEventAlarmReceiver;

/**
 * Schedules the app's recurring background work once the application is created: the daily
 * midnight broadcast that UserEventAlarmReceiver logs.
 */
public final class Setup {

    private Setup() {
    }

    public static void init(Application application) {
        AlarmManager alarmManager = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        Intent intent = new Intent(application, UserEventAlarmReceiver.class);
        // FLAG_UPDATE_CURRENT replaces the alarm set by an earlier start instead of adding one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(application, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // At 22:15 this gives 00:00 of the next day, under two hours away. At 00:05 it gives the
        // following midnight, almost a day away, and never a time already past.
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        // RTC does not wake a sleeping device, and the inexact repeat lets the system shift
        // delivery, so the broadcast can arrive well after midnight.
        alarmManager.setInexactRepeating(AlarmManager.RTC, midnight.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}

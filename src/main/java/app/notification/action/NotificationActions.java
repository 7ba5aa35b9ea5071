/*
 * Turns a deal or message event into two side effects, in this order: work enqueued on
 * NotificationService tagged with the action name, then an in-process local broadcast carrying the
 * same action.
 */
package app.notification.action;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import nz.co.zenteto.fcm.NotificationService;

public class NotificationActions {
    public static String DEAL_ACTION = "nz.co.campermate.DEAL_ACTION";
    public static String DEAL_DELETE_ACTION = "nz.co.campermate.DEAL_DELETE_ACTION";
    public static String SUGGESTION_ACTION = "nz.co.campermate.SUGGESTION_ACTION";
    public static String MESSAGE_ACTION = "nz.co.campermate.MESSAGE_ACTION";

    public static void dispatchDealAction(Context context) {
        startNotificationService(context, DEAL_ACTION);
        broadcastAction(context, DEAL_ACTION);
    }

    private static void broadcastAction(Context context, String actionName) {
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction(actionName);
        // LocalBroadcastManager delivers only to receivers registered with it inside this app
        // process, not to system-wide receivers.
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
    }

    public static void dispatchMessageAction(Context context) {
        startNotificationService(context, MESSAGE_ACTION);
        broadcastAction(context, MESSAGE_ACTION);
    }

    private static void startNotificationService(Context context, String actionName) {
        Intent notificationServiceIntent = new Intent(context, NotificationService.class);
        // The action string goes in the notification_type extra, the same value the matching
        // broadcast carries as its action.
        notificationServiceIntent.putExtra("notification_type", actionName);
        NotificationService.enqueueWork(context, notificationServiceIntent);
    }
}

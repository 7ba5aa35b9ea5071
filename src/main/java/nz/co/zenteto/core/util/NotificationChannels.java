/*
 * Registers notification channels on API 26 and above, one per NotificationChannelType. Each
 * channel's id, English display name, importance and optional description come from its type.
 * createChannel is called once per type, and deleteLegacyChannels removes a fixed set of old ids.
 * Both return without effect below API 26 or when given a null context.
 */
package nz.co.zenteto.core.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Creates the app's notification channels and removes channels used by older versions.
 */
public class NotificationChannels {

    public enum NotificationChannelType {
        RECOMMENDATION("recommendation"), DEAL("deal"), WARNING("warning"), MESSAGE("message");


        /**
         * Lower-cased from the constructor argument, this is the id the system stores the channel
         * under, so changing it makes the system treat it as a different channel.
         */
        private final String channelId;


        NotificationChannelType(String channelName) {
            this.channelId = channelName.toLowerCase();
        }

        public String getDescription(Context context) {
            return channelDescription(this, context);
        }

        public String getChannelId() {
            return channelId;
        }

        /**
         * The context is unused; the names are fixed English strings, and RECOMMENDATION falls to
         * the default branch.
         */
        public String getDisplayName(Context context) {
            return switch (this) {
                case DEAL -> "Deals";
                case WARNING -> "Warnings";
                case MESSAGE -> "Messages";
                default -> "Recommendations";
            };
        }
    }

    public static void createChannel(Context context,
                                     NotificationChannelType type) {

        if (type == null) {
            // A null type falls back to the recommendation channel instead of failing.
            type = NotificationChannelType.RECOMMENDATION;
        }

        // Notification channels are only needed on API 26+
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context == null) {
            return;
        }

        Context appContext = context.getApplicationContext();

        NotificationManager notificationManager =
                (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) {
            return;
        }

        int importance = NotificationManager.IMPORTANCE_LOW;

        // Warnings get high importance, deals default, and recommendations and messages low; every
        // path through this switch overwrites the LOW set above.
        switch (type) {
            case WARNING:
                importance = NotificationManager.IMPORTANCE_HIGH;
                break;
            case DEAL:
                importance = NotificationManager.IMPORTANCE_DEFAULT;
                break;
            case RECOMMENDATION:
            case MESSAGE:
            default:
                importance = NotificationManager.IMPORTANCE_LOW;
                break;
        }

        NotificationChannel channel = new NotificationChannel(
                type.getChannelId(),
                type.getDisplayName(context),
                importance
        );

        String description = type.getDescription(context);
        // A null or empty description leaves the channel without one instead of setting blank
        // text.
        if (description != null && !description.isEmpty()) {
            channel.setDescription(description);
        }

        // Creating a channel whose id already exists does not add a duplicate.
        notificationManager.createNotificationChannel(channel);
    }

    public static void deleteLegacyChannels(Context context) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context == null) {
            return;
        }

        Context appContext = context.getApplicationContext();
        NotificationManager manager =
                (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // None of these ids equals a current channelId, so the channels createChannel makes are
        // untouched.
        manager.deleteNotificationChannel("default_channel");
        manager.deleteNotificationChannel("deal_list");
        manager.deleteNotificationChannel("poi");
        manager.deleteNotificationChannel("link");
        manager.deleteNotificationChannel("suggestion");
        manager.deleteNotificationChannel("blabla");

    }

    // No channel type has a description; always returns null.
    public static String channelDescription(NotificationChannelType channel, Context context) {
        return switch (channel) {
            default ->
                    null;
        };
    }
}

/*
 * Turns incoming Firebase Cloud Messaging pushes into either a background sync or a posted
 * notification, and re-registers the device when its push token changes. onMessageReceived treats
 * a message with neither a "type" data key nor a notification payload as silent and enqueues a
 * SyncService poll. Otherwise it fills one NotificationCompat builder, picks a channel and a tap
 * target from the payload, and hands both to notifyNotification, which creates the channel and
 * posts. onNewToken sends the new token with the stored credentials through
 * RegistrationRepository, but only for a user whose stored ID is positive.
 */
package nz.co.zenteto.fcm;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavDeepLinkBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.config.AppConfig;
import app.config.AppPrefs;
import app.config.LanguageUtil;
import app.dao.RegistrationStore;
import app.deeplink.AppLinks;
import app.context.ContextExtensionsKt;
import registration.network.RegistrationRemoteDataSource;

import nz.co.zenteto.R;
import nz.co.zenteto.app_component.navigation.model.AppNavigation;
import nz.co.zenteto.core.util.NotificationChannels;
import nz.co.zenteto.data_and_sync.database.update.DatabaseUpdater;
import nz.co.zenteto.data_and_sync.sync.SyncService;
import nz.co.zenteto.ui.webview.WebViewContent;

import registration.RegistrationRequest;
import repository.RegistrationRepository;

@Keep
public class GeozoneFCMService extends FirebaseMessagingService {
    public static final String TAG = "GeozoneFCMService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        final Map<String, String> data = remoteMessage.getData();
        final RemoteMessage.Notification notification = remoteMessage.getNotification();
        // A "type" key takes precedence: when both it and a notification payload are present, the
        // data branch runs and the payload's title and body are ignored.
        if (!data.containsKey("type")
            && notification == null) {
            // Silent push: trigger a sync unless the database is being updated
            final DatabaseUpdater databaseUpdater = new DatabaseUpdater(this);
            // Both the pending-update check and the in-progress check must pass; otherwise the
            // push is dropped, not deferred, since nothing here retries it.
            if (!databaseUpdater.needsUpdate() && !DatabaseUpdater.isUpdateInProgress(this)) {
                    Intent syncServiceIntent = new Intent(this, SyncService.class);
                    syncServiceIntent.putExtra("POLL_REASON", "PUSH_NOTIFICATION");
                    SyncService.enqueuePoll(this, syncServiceIntent);
            }
        } else {
            // RECOMMENDATION is the default; deal_list and link replace it, and notifyNotification
            // resets the builder's channel to the final choice.
            NotificationChannels.NotificationChannelType channelType =
                NotificationChannels.NotificationChannelType.RECOMMENDATION;
            PendingIntent pendingIntent = null;
            NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, channelType.getChannelId());
            builder.setSmallIcon(R.drawable.ic_stat_notification);
            builder.setColor(getResources().getColor(R.color.secondaryColor));
            builder.setAutoCancel(true);
            if (data.containsKey("type")) {
                // Lowercasing lets "POI" or "Deal_List" match the cases below; a "type" key mapped
                // to null posts nothing.
                final String notificationType = data.get("type") == null ? null : data.get("type").toLowerCase();
                if (notificationType != null) {
                    final String description = data.get("alert");
                    // Every typed push gets this fixed title; the "alert" value, which may be
                    // null, becomes the body.
                    builder.setContentTitle("Check this out");
                    builder.setContentText(description);
                    switch (notificationType) {
                    case "deal_list":
                        final Intent intent =
                            getPackageManager().getLaunchIntentForPackage(getPackageName());
                        // NEW_TASK with CLEAR_TASK discards any existing task, so the launcher
                        // activity starts fresh with the deals URL as its data.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(
                            Uri.parse("https://www.travel-app.example/deals"));
                        channelType = NotificationChannels.NotificationChannelType.DEAL;
                        // FLAG_IMMUTABLE exists only from API 23; FLAG_CANCEL_CURRENT cancels an
                        // earlier matching PendingIntent with the same request code before this
                        // one is created.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            pendingIntent =
                                PendingIntent.getActivity(this, NotificationService.contentRequestCode, intent,
                                    PendingIntent.FLAG_CANCEL_CURRENT
                                        | PendingIntent.FLAG_IMMUTABLE);
                        } else {
                            pendingIntent = PendingIntent.getActivity(this,
                                NotificationService.contentRequestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                        }
                        break;
                    case "poi":
                        // -1 stands for an absent or empty poi_id; a non-numeric value makes
                        // Long.parseLong throw NumberFormatException, and then no notification is
                        // posted.
                        long poiId = -1L;
                        final String poiData = data.get("poi_id");
                        if (poiData != null && !poiData.isEmpty()) {
                            poiId = Long.parseLong(poiData);
                        }
                        final Bundle arguments = new Bundle();
                        arguments.putParcelable("navigation", new AppNavigation(
                            AppLinks.INSTANCE.poiLink(poiId), "notifification"));
                        // The deep link opens the main graph at bottomNavigationFragment, which
                        // receives the POI link through the "navigation" argument.
                        pendingIntent = new NavDeepLinkBuilder(this)
                            .setGraph(R.xml.main_navigation)
                            .setDestination(R.id.bottomNavigationFragment)
                            .setArguments(arguments)
                            .createPendingIntent();
                        break;
                    case "link":
                        // url is null when the data has no "url" key; it is passed to
                        // WebViewContent unchecked.
                        String url = data.get("url");
                        final Bundle urlArguments = new Bundle();
                        urlArguments.putParcelable("webviewContent",
                            new WebViewContent(url));
                        channelType = NotificationChannels.NotificationChannelType.MESSAGE;
                        pendingIntent = new NavDeepLinkBuilder(this)
                            .setGraph(R.xml.main_navigation)
                            .setDestination(R.id.genericWebViewFragment)
                            .setArguments(urlArguments)
                            .createPendingIntent();
                        break;
                    default:
                        break;
                    }
                    // Types matched by no case leave pendingIntent null, so unknown types post
                    // nothing.
                    if (pendingIntent != null){
                        builder.setContentIntent(pendingIntent);
                        notifyNotification(builder, channelType);
                    }
                }
            } else if (notification != null) {
                builder.setContentTitle(notification.getTitle());
                builder.setContentText(notification.getBody());
                final Intent intent =
                    getPackageManager().getLaunchIntentForPackage(getPackageName());
                // CLEAR_TOP brings an existing instance of the launcher activity forward and
                // finishes activities above it; FLAG_ONE_SHOT below lets the PendingIntent fire
                // only once.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    builder.setContentIntent(
                        PendingIntent.getActivity(this, NotificationService.contentRequestCode, intent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT));
                } else {
                    builder.setContentIntent(
                        PendingIntent.getActivity(this, NotificationService.contentRequestCode, intent,
                            PendingIntent.FLAG_ONE_SHOT));
                }
                notifyNotification(builder, channelType);
            }
        }
    }

    /**
     * Posts with NotificationService.contentRequestCode as the ID, so each push shown here
     * replaces the previous one rather than stacking. The channel is created first because on API
     * 26 and later a notification for a channel that does not exist is not shown, and setChannelId
     * overrides the RECOMMENDATION ID the builder was made with.
     */
    private void notifyNotification(@NonNull final NotificationCompat.Builder builder,
        @NonNull NotificationChannels.NotificationChannelType channelType) {
        NotificationChannels.createChannel(this, channelType);
        builder.setChannelId(channelType.getChannelId());
        NotificationManagerCompat.from(getApplicationContext())
            .notify(NotificationService.contentRequestCode, builder.build());
    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);
        // Only registered users send their new push token
        if (AppPrefs.getUserId(this) > 0L) {
            final RegistrationRemoteDataSource dataSource =
                new RegistrationRemoteDataSource(
                    new AppConfig(this).getUserAgent(),
                    ContextExtensionsKt.getConnectivityManager(this));
            // Re-registers with the stored user ID, session key and API key, carrying the new
            // token s. The request runs while its LiveData is observed (on the main thread).
            final LiveData<?> registration = new RegistrationRepository(new RegistrationStore(this), dataSource).register(
                new RegistrationRequest(
                    AppPrefs.getUserId(this),
                    AppPrefs.getUserSessionKey(this),
                    s,
                    new AppConfig(this).getDeviceIdSuffix(),
                    AppPrefs.getApiKey(this),
                    new LanguageUtil(this).getLocale()
                ));
            // LiveData rejects observeForever off the main thread, hence the hop through the main
            // executor; the empty observer ignores the result.
            ContextCompat.getMainExecutor(this).execute(() -> registration.observeForever(result -> { }));
        }
    }
}

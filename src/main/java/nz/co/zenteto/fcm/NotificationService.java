/*
 * Posts local notifications for stored deals, queued messages and suggestions, and records each
 * one in Firebase Analytics. Work arrives through enqueueWork as an Intent whose
 * "notification_type" extra selects the deal path or the message path in onHandleWork.
 * notifySuggestion is a static entry point that posts one suggestion directly from any Context.
 * Each path creates its channel before posting, and afterwards marks deals notified, removes
 * messages from ItemStore or marks suggestions seen.
 */
package nz.co.zenteto.fcm;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import app.notification.action.NotificationActions;
import app.analytics.AnalyticsEvents;
import app.config.AppPrefs;
import app.config.LanguageUtil;
import app.dao.DealDao;
import app.dao.ItemStore;
import app.dao.PointOfInterestDao;
import app.favourites.NamedItem;
import app.notification.builder.DealNotification;
import app.notification.builder.MessageNotification;
import app.notification.builder.SuggestionNotification;
import deals.model.PoiWithCategories;
import app.suggestion.SuggestionDao;

import nz.co.zenteto.core.util.NotificationChannels;
import nz.co.zenteto.data_and_sync.entity.Deal;
import nz.co.zenteto.data_and_sync.entity.Suggestion;

public class NotificationService extends JobIntentService {

    /**
     * Shared with GeozoneFCMService, which uses it both as the PendingIntent request code and as
     * the notification ID for push notifications.
     */
    public static int contentRequestCode = 3334;
    /**
     * Used, as a string, as the notification tag for suggestions; the suggestion's own ID is the
     * notification ID.
     */
    private static int suggestionNotificationId = 3333;
    /**
     * Fixed IDs: a newer deal or message notification replaces the older one of its kind.
     */
    int dealNotificationId = 3331;
    int messageNotificationId = 3332;

    public static void enqueueWork(Context context, Intent intent) {
        // 2000 is this service's JobIntentService job ID; work enqueued under it is handled one
        // Intent at a time.
        enqueueWork(context, NotificationService.class, 2000, intent);
    }

    @Override protected void onHandleWork(@NonNull Intent intent) {
        if (intent == null || !intent.hasExtra("notification_type")) return;

        String type = intent.getStringExtra("notification_type");
        // Below API 26 the app's own preference decides whether deal notifications are shown; from
        // API 26 this check is skipped and the per-channel settings apply.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
            && type.equals(NotificationActions.DEAL_ACTION)
            && AppPrefs.areDealNotificationsDisabled(this)) {
            return;
        }
        if (type.equals(NotificationActions.DEAL_ACTION)) {
            DealDao dealDao = new DealDao(getApplicationContext());
            List<Deal> deals = dealDao.findNotNotifiedInRange();
            int size = deals.size();
            // With no unnotified deals in range, nothing is posted or logged.
            if (size == 0) return;
            NotificationChannels.createChannel(this,
                NotificationChannels.NotificationChannelType.DEAL);

            // The whole list goes into a single notification under dealNotificationId.
            NotificationCompat.Builder builder = new DealNotification(this, deals).buildNotification();
            NotificationManager notifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notifyMgr.notify(dealNotificationId, builder.build());

            Bundle logBundle = new Bundle();
            logBundle.putString("category", "app_notifications");
            int iterator = 0;
            // With several deals only the first five are marked and logged: for seven deals, deals
            // one to five become notified and six and seven keep notified false. The return inside
            // the loop ends the whole method at the sixth.
            if (size > 1) {
                // Mark and log at most five deals
                for (Deal deal : deals) {
                    if (iterator >= 5) return;
                    deal.setNotified(true);
                    dealDao.replaceDeal(deal);
                    iterator++;
                    AnalyticsEvents.logDeal(this, "deal_notification", null, deal, new LanguageUtil(this).getLanguage().toString().toLowerCase());

                    logBundle.putLong("deal_id", deal.getId());
                    PoiWithCategories poi = new PointOfInterestDao(this).findSummaryById(deal.getPoiId());
                    if (poi != null) {
                        logBundle.putLong("poi_id", poi.getPointOfInterest().getId());
                        logBundle.putString("poi_name", poi.getPointOfInterest().getName());
                        // The category name is the full display name, joined with ":" to the
                        // subtitle when that is non-empty, for example "Cafe:Bakery".
                        String categoryName = poi.getCategories().getCategory().getDisplayFull();
                        if (!poi.getCategories().getCategory().getSubtitle().isEmpty()) {
                            categoryName = categoryName + ":" + poi.getCategories().getCategory().getSubtitle();
                        }
                        logBundle.putString("poi_category_name", categoryName);
                    }
                    FirebaseAnalytics.getInstance(this).logEvent("notification_deals", logBundle);
                }
                return;
            }
            // A single deal takes the same steps without the loop.
            deals.get(0).setNotified(true);
            dealDao.replaceDeal(deals.get(0));
            AnalyticsEvents.logDeal(this, "deal_notification", null, deals.get(0), new LanguageUtil(this).getLanguage().toString().toLowerCase());

            logBundle.putLong("deal_id", deals.get(0).getId());
            PoiWithCategories poi = new PointOfInterestDao(this).findSummaryById(deals.get(0).getPoiId());
            if (poi != null) {
                logBundle.putLong("poi_id", poi.getPointOfInterest().getId());
                logBundle.putString("poi_name", poi.getName());
                String categoryName = poi.getCategories().getCategory().getDisplayFull();
                if (!poi.getCategories().getCategory().getSubtitle().isEmpty()) {
                    categoryName = categoryName + ":" +  poi.getCategories().getCategory().getSubtitle();
                }
                logBundle.putString("poi_category_name", categoryName);
            }
            FirebaseAnalytics.getInstance(this).logEvent("notification_deals", logBundle);
        } else if (!type.equals(NotificationActions.SUGGESTION_ACTION)
            && type.equals(NotificationActions.MESSAGE_ACTION)) {
            // Reached for MESSAGE_ACTION; a type equal to SUGGESTION_ACTION posts nothing in
            // onHandleWork.
            NotificationChannels.createChannel(this,
                NotificationChannels.NotificationChannelType.MESSAGE);
            // Each item is removed from ItemStore as it is posted, so it is not posted again. All
            // items share messageNotificationId, so each replaces the previous one and only the
            // last stays visible.
            for (NamedItem item : ItemStore.getItems()) {
                ItemStore.removeItem(item);
                NotificationCompat.Builder builder = new MessageNotification(this, item).buildNotification();
                NotificationManager notifyMgr =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notifyMgr.notify(messageNotificationId, builder.build());

                Bundle logBundle = new Bundle();
                logBundle.putString("category", "app_notifications");
                logBundle.putString("message_title", item.getName());
                FirebaseAnalytics.getInstance(this).logEvent("notification_message", logBundle);
            }
        }
    }

    /**
     * Posts one suggestion on the WARNING channel when it is a warning and on RECOMMENDATION
     * otherwise, then marks it seen in SuggestionDao and logs it. A null suggestion does nothing.
     */
    public static void notifySuggestion(Context context, Suggestion suggestion) {
        if (suggestion != null) {
            NotificationChannels.NotificationChannelType channelType =
                NotificationChannels.NotificationChannelType.RECOMMENDATION;
            if (suggestion.isWarning()) {
                channelType = NotificationChannels.NotificationChannelType.WARNING;
            }
            NotificationChannels.createChannel(context, channelType);

            final NotificationCompat.Builder builder =
                new SuggestionNotification(context, suggestion).buildNotification();

            NotificationManager notifyMgr =
                (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            // The tag "3333" plus the suggestion ID lets several suggestions show at once, while a
            // repeat of the same suggestion replaces its own; the int cast keeps only the low 32
            // bits of the ID.
            notifyMgr.notify(String.valueOf(suggestionNotificationId), (int) suggestion.getId(),
                builder.build());

            // Seen is stored only after posting, so an exception above leaves the suggestion
            // unseen.
            suggestion.setSeen(true);
            new SuggestionDao(context).updateSeenState(suggestion);
            AnalyticsEvents.logSuggestion(context, "suggestion_notification", null,
                suggestion,
                new LanguageUtil(context).getLanguage().toString().toLowerCase());

            Bundle logBundle = new Bundle();
            logBundle.putString("category", "app_notifications");
            logBundle.putString("suggestion_name", suggestion.getName());
            logBundle.putString("suggestion_category", suggestion.getType());
            FirebaseAnalytics.getInstance(context).logEvent("notification_suggestions", logBundle);
        }
    }
}

/*
 * Configures a deal notification from a list of nearby deals. A single deal shows its title and
 * opens that deal through a navigation deep link. Several deals show a count-based summary with up
 * to five titles in an inbox style, and open the app's deal list through a launch intent. Equality
 * and hashing use only the context and the deal list.
 */
package app.notification.builder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.navigation.NavDeepLinkBuilder;

import java.util.List;
import java.util.Objects;

import nz.co.zenteto.R;
import nz.co.zenteto.app_component.navigation.model.AppNavigation;
import nz.co.zenteto.core.util.NotificationChannels.NotificationChannelType;
import nz.co.zenteto.data_and_sync.entity.Deal;

import app.deeplink.AppLinks;

public final class DealNotification extends AppNotification {
    private Context context;
    private final List<Deal> deals;

    /**
     * deals must be non-empty, because deals.get(0) throws IndexOutOfBoundsException on an empty
     * list. this.context is assigned first because the field is still null when super(context)
     * returns.
     */
    public DealNotification(Context context, List<Deal> deals) {
        super(context);
        this.context = context;
        this.deals = deals;
        setGroup("notification_group_deal");
        setChannel(NotificationChannelType.DEAL);
        setTicker(getContext().getString(R.string.deal_nearby));
        setLargeIcon(R.drawable.ic_notification_deal);
        setPriority(4);
        setTitle(getContext().getString(R.string.deal_nearby));
        setText(deals.get(0).getTitle());
        setCount(deals.size());

        if (deals.size() > 1) {
            NotificationCompat.InboxStyle inbox = new NotificationCompat.InboxStyle();
            Resources resources = getContext().getResources();
            inbox.setBigContentTitle(resources.getString(R.string.deal_nearby_long, getDeals().size()));
            // For several deals, the first deal's title is replaced with the same formatted count
            // string used as the inbox heading.
            setText(getContext().getResources().getString(R.string.deal_nearby_long, getDeals().size()));

            // extra counts deals beyond the five listed; for example 8 deals list the first five
            // titles and show +3 more, while 5 or fewer give no summary.
            int extra = getDeals().size() - 5;
            if (extra > 0) {
                inbox.setSummaryText("+" + extra + " more");
            }
            // at most five deals are listed
            int index = 0;
            for (Deal deal : getDeals()) {
                if (index < 5) {
                    inbox.addLine(deal.getTitle());
                }
                index++;
            }

            setInboxStyle(inbox);
        }

        if (this.deals.size() == 1) {
            // mode: single deal - open the deal
            Bundle bundle = new Bundle();
            // The deal id goes into a deal link wrapped in an AppNavigation, which is passed to
            // the bottom navigation destination as the navigation argument.
            AppNavigation navigation = new AppNavigation(AppLinks.INSTANCE.dealLink(this.deals.get(0).getId()),
                    "deal_notification");
            bundle.putParcelable("navigation", navigation);
            NavDeepLinkBuilder checkDeal = new NavDeepLinkBuilder(getContext())
                    .setGraph(R.xml.main_navigation)
                    .setDestination(R.id.bottomNavigationFragment, null);
            setContentIntent(checkDeal.setArguments(bundle).createPendingIntent());
        } else {
            // mode: more than one deal - open list
            Intent intent = getContext().getPackageManager().getLaunchIntentForPackage(getContext().getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // NEW_TASK together with CLEAR_TASK replaces any existing task of the app with a
                // fresh one started from this intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.travelapp.example/deal_list"));
                intent.putExtra("type", "deep_link");
                // FLAG_IMMUTABLE exists from API 23, so older versions get only
                // FLAG_UPDATE_CURRENT. That flag makes a pending intent with the same request code
                // update its extras instead of keeping the old ones.
                setContentIntent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? PendingIntent.getActivity(getContext(), 3331, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                        : PendingIntent.getActivity(getContext(), 3331, intent, PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    public List<Deal> getDeals() {
        return deals;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DealNotification)) {
            return false;
        }
        DealNotification notification = (DealNotification) other;
        return Objects.equals(getContext(), notification.getContext())
                && Objects.equals(this.deals, notification.deals);
    }

    @Override
    public int hashCode() {
        return getContext().hashCode() * 31 + deals.hashCode();
    }

    @Override
    public String toString() {
        return "DealNotification(context=" + getContext() + ", deals=" + deals + ")";
    }
}

/*
 * Holds the settings of one status-bar notification and turns them into a
 * NotificationCompat.Builder. Subclasses call a constructor and then adjust fields through the
 * setters. buildNotification reads every value through the getters, so overridden getText or
 * getTitle take effect there. The context comes from the abstract getContext, which each subclass
 * supplies from its own field.
 */
package app.notification.builder;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import nz.co.zenteto.R;
import nz.co.zenteto.core.util.NotificationChannels.NotificationChannelType;

public abstract class AppNotification {
    private String title;
    private String text;
    private int smallIcon;
    private int largeIcon;
    private int color;
    private int priority;
    private String group;
    private String ticker;
    private boolean autoCancel;
    private NotificationChannelType channel;
    private PendingIntent contentIntent;
    private int count;
    private NotificationCompat.InboxStyle inboxStyle;

    /**
     * Fields are assigned directly rather than through the setters, so subclass overrides of
     * setText and setTitle are not run during construction.
     */
    public AppNotification(Context context, String title, String text, int smallIcon, int largeIcon, int color,
            int priority, String group, String ticker, boolean autoCancel, NotificationChannelType channel,
            PendingIntent contentIntent, int count, NotificationCompat.InboxStyle inboxStyle) {
        this.title = title;
        this.text = text;
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
        this.color = color;
        this.priority = priority;
        this.group = group;
        this.ticker = ticker;
        this.autoCancel = autoCancel;
        this.channel = channel;
        this.contentIntent = contentIntent;
        this.count = count;
        this.inboxStyle = inboxStyle;
    }

    /**
     * Defaults are the check-this-out title, no text, largeIcon 0, the secondary colour resource,
     * auto-cancel on and the recommendation channel. There is also no content intent, a count of 0
     * and no inbox style; subclasses overwrite whatever differs.
     */
    public AppNotification(Context context) {
        this(context, context.getString(R.string.check_this_out), null, R.drawable.ic_stat_notification, 0,
                R.color.secondaryColor, 4, "notification_group_message",
                context.getString(R.string.message_from_geozone_long), true, NotificationChannelType.RECOMMENDATION,
                null, 0, null);
    }

    public final NotificationCompat.Builder buildNotification() {
        // The builder is keyed to the channel's id, so channel must be non-null here or
        // getChannelId throws NullPointerException.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext(), channel.getChannelId());
        // Big-text style makes long text expandable; it is replaced below when an inbox style is
        // present, since a builder keeps only the last style set.
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(getText()));
        builder.setSmallIcon(getSmallIcon());
        builder.setGroup(getGroup());
        // color must be a colour resource id, which is resolved to an ARGB value here.
        builder.setColor(ContextCompat.getColor(getContext(), getColor()));
        builder.setAutoCancel(getAutoCancel());
        builder.setTicker(getTicker());
        builder.setContentTitle(getTitle());
        builder.setContentText(getText());
        // largeIcon is a drawable resource id, decoded into a fresh bitmap on each build.
        builder.setLargeIcon(BitmapFactory.decodeResource(getContext().getResources(), getLargeIcon()));
        builder.setPriority(getPriority());
        builder.setContentIntent(getContentIntent());
        builder.setNumber(getCount());
        if (getInboxStyle() != null) {
            builder.setStyle(getInboxStyle());
        }
        return builder;
    }

    public final int getColor() {
        return color;
    }

    public String getText() {
        return text;
    }

    public final int getPriority() {
        return priority;
    }

    public final String getGroup() {
        return group;
    }

    public final int getLargeIcon() {
        return largeIcon;
    }

    public final int getCount() {
        return count;
    }

    public final PendingIntent getContentIntent() {
        return contentIntent;
    }

    public final int getSmallIcon() {
        return smallIcon;
    }

    public final NotificationCompat.InboxStyle getInboxStyle() {
        return inboxStyle;
    }

    public final String getTicker() {
        return ticker;
    }

    public String getTitle() {
        return title;
    }

    public final boolean getAutoCancel() {
        return autoCancel;
    }

    /**
     * channel has no getter; buildNotification is the only place it is read.
     */
    public final void setChannel(NotificationChannelType channel) {
        this.channel = channel;
    }

    public void setText(String text) {
        this.text = text;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setGroup(String group) {
        this.group = group;
    }

    public final void setLargeIcon(int largeIcon) {
        this.largeIcon = largeIcon;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
    }

    public final void setInboxStyle(NotificationCompat.InboxStyle inboxStyle) {
        this.inboxStyle = inboxStyle;
    }

    public final void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Subclasses return their own stored context. buildNotification and the subclass constructors
     * both read it, so the field must be assigned before the first getContext call.
     */
    public abstract Context getContext();
}

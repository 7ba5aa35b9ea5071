/*
 * Configures a notification for one message item: its name becomes the text, and message-specific
 * group, ticker, large icon, title and channel override the base defaults. Equality and hashing
 * use the context and message only, so two notifications for the same message in the same context
 * are equal.
 */
package app.notification.builder;

import android.content.Context;

import java.util.Objects;

import app.favourites.NamedItem;

import nz.co.zenteto.R;
import nz.co.zenteto.core.util.NotificationChannels.NotificationChannelType;

public final class MessageNotification extends AppNotification {
    private Context context;
    private final NamedItem message;

    /**
     * The context field is assigned before the first getContext call, since it is still null when
     * super(context) returns. No content intent is set, so it keeps the base default of null.
     */
    public MessageNotification(Context context, NamedItem message) {
        super(context);
        this.context = context;
        this.message = message;
        setGroup("notification_group_message");
        setTicker(getContext().getString(R.string.message_from_geozone_long));
        setLargeIcon(R.drawable.ic_notification_message);
        setPriority(4);
        setTitle(getContext().getString(R.string.message_from_geozone));
        setText(message.getName());
        setChannel(NotificationChannelType.MESSAGE);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageNotification)) {
            return false;
        }
        MessageNotification notification = (MessageNotification) other;
        return Objects.equals(getContext(), notification.getContext())
                && Objects.equals(this.message, notification.message);
    }

    @Override
    public int hashCode() {
        return getContext().hashCode() * 31 + message.hashCode();
    }

    @Override
    public String toString() {
        return "MessageNotification(context=" + getContext() + ", message=" + message + ")";
    }
}

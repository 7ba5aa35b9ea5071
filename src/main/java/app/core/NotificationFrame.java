/*
 * Immutable event holding a notification key and an enabled flag, which toJsonObject turns into a
 * JSON object for reporting.
 */
package app.core;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationFrame extends BaseEvent {
    public final boolean notificationEnabled;
    public final String notificationKey;

    public NotificationFrame(String notificationKey, boolean notificationEnabled) {
        this.notificationKey = notificationKey;
        this.notificationEnabled = notificationEnabled;
    }

    @Override
    public final JSONObject toJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // A null or empty key is left out, but the enabled flag is always written. A frame with no
        // key therefore serializes to one field, for example {"fl.notification.enabled":true}.
        if (!TextUtils.isEmpty(this.notificationKey)) {
            jsonObject.put("fl.notification.key", this.notificationKey);
        }
        jsonObject.put("fl.notification.enabled", this.notificationEnabled);
        return jsonObject;
    }
}

/*
 * Casts Glide's manager for the context to AppRequestManager, throwing ClassCastException for any
 * other manager.
 */
package app.config;

import android.content.Context;

public final class GlideHelper {
    public static AppRequestManager getRequestManager(Context context) {
        return (AppRequestManager) com.bumptech.glide.Glide.with(context);
    }
}

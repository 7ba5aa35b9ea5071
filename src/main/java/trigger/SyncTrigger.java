/*
 * Static-only holder: the private constructor blocks instances, and trigger only calls
 * SyncService.cancelPolling with the given context.
 */
package trigger;

import android.content.Context;

import nz.co.zenteto.data_and_sync.sync.SyncService;

/**
 * Called when the app has not been used for ten days: the repeating poll alarm stops until the app
 * comes to the foreground again (SyncService.requestSync sets it then).
 */
public final class SyncTrigger {

    private SyncTrigger() {
    }

    public static void trigger(Context context) {
        SyncService.cancelPolling(context);
    }
}

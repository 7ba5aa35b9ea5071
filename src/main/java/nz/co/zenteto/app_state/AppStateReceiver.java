/*
 * Turns visibility broadcasts into a sync request in background or foreground mode, then hands the
 * same state to location work. It does nothing until terms are accepted, and nothing while a
 * database update is pending or running, so neither sync nor location work starts in that window.
 */
package nz.co.zenteto.app_state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.config.AppPrefs;

import nz.co.zenteto.data_and_sync.database.update.DatabaseUpdater;
import nz.co.zenteto.data_and_sync.sync.SyncService;
import nz.co.zenteto.location.FusedLocationProvider;

public class AppStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!intent.hasExtra("STATE") || !AppPrefs.hasAcceptedTerms(context)) {
            return;
        }

        DatabaseUpdater updater = new DatabaseUpdater(context);
        if (updater.needsUpdate() || DatabaseUpdater.isUpdateInProgress(context)) {
            return;
        }

        // 0 = background, 1 = foreground
        int state = intent.getIntExtra("STATE", 0);
        if (state == 0) {
            SyncService.requestSync(SyncService.MODE_BACKGROUND);
        } else if (state == 1) {
            SyncService.requestSync(SyncService.MODE_FOREGROUND);
        }

        // Location work is enqueued for any state value, including one that matched neither sync
        // branch.
        Intent locationIntent = new Intent(context, FusedLocationProvider.class);
        locationIntent.putExtra("STATE", state);
        FusedLocationProvider.enqueueWork(context, locationIntent);
    }
}

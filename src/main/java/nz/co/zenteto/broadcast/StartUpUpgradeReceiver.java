/*
 * Runs the database upgrade on any broadcast it receives, provided a user session exists; the
 * intent and its action are not inspected at all.
 */
package nz.co.zenteto.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.config.AppPrefs;

import nz.co.zenteto.data_and_sync.database.update.DatabaseUpdater;

public class StartUpUpgradeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (AppPrefs.hasUserSession(context)) {
            DatabaseUpdater updater = new DatabaseUpdater(context);
            updater.upgrade();
        }
    }
}

/*
 * Forwards the alarm's poll reason into a new SyncService intent and queues it through
 * enqueuePoll.
 */
package nz.co.zenteto.data_and_sync.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the repeating poll alarm (ACTION_POLL) and hands the poll to SyncService, whose work
 * holds the wake lock while it runs.
 */
public class PollWakefulReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent work = new Intent(context, SyncService.class);
        // The reason is the only extra carried over, and a missing one is copied as null.
        work.putExtra(SyncService.Constants.POLL_REASON, intent.getStringExtra(SyncService.Constants.POLL_REASON));
        SyncService.enqueuePoll(context, work);
    }
}

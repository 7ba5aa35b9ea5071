/*
 * Turns local broadcasts about downloads into calls on a DownloadListener. Each broadcast action
 * maps to one listener method, and each carries the DownloadItem under the "download_details"
 * extra. register and unregister must act on the same BroadcastReceiver object, so it is created
 * once and cached. Call register before updates are wanted and unregister afterwards.
 */
package app.download;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class DownloadReceiverHelper {
    public interface DownloadListener {

        void onDownloadProgress(DownloadItem downloadEntry);
        void onDownloadCompleted(DownloadItem downloadEntry);
        void onDownloadUnpack(DownloadItem downloadEntry);
        void onDownloadStarted(DownloadItem downloadEntry);
        void onDownloadFailed(DownloadItem downloadEntry);
    }

    private Activity activity;
    private BroadcastReceiver receiver;
    private DownloadListener listener;

    public DownloadReceiverHelper(Activity activity, DownloadListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * These five action strings must match both the senders and the checks in onReceive. An action
     * left out here never reaches the listener.
     */
    public IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("download_started");
        intentFilter.addAction("download_progress");
        intentFilter.addAction("download_completed");
        intentFilter.addAction("download_failed");
        intentFilter.addAction("download_unpack");
        return intentFilter;
    }

    public BroadcastReceiver getReceiver() {
        // The receiver is created lazily and then reused. If a new instance were built each time,
        // unregister would try to remove an object that was never registered.
        if (this.receiver == null) {
            this.receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    // getParcelableExtra returns null when the extra is absent, and that null is
                    // passed to the listener unchanged.
                    DownloadItem downloadItem = intent.getParcelableExtra("download_details");

                    // The checks are separate ifs rather than else-ifs, but an intent has a single
                    // action, so at most one listener method runs.
                    if ("download_started".equals(action)) {
                        listener.onDownloadStarted(downloadItem);
                    }

                    if ("download_progress".equals(action)) {
                        listener.onDownloadProgress(downloadItem);
                    }

                    if ("download_completed".equals(action)) {
                        listener.onDownloadCompleted(downloadItem);
                    }

                    if ("download_failed".equals(action)) {
                        listener.onDownloadFailed(downloadItem);
                    }

                    if ("download_unpack".equals(action)) {
                        listener.onDownloadUnpack(downloadItem);
                    }
                }
            };
        }

        return this.receiver;
    }

    public void register() {
        // LocalBroadcastManager delivers only broadcasts sent inside this app process, not
        // system-wide ones.
        LocalBroadcastManager.getInstance(this.activity).registerReceiver(getReceiver(), createIntentFilter());
    }

    public void unregister() {
        LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(getReceiver());
    }
}

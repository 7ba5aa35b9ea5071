// Stand-in for Firebase (needs Google's servers, not reached from these machines): crash reporting. Reports
// are kept on the device: each recorded exception is appended, with the custom keys set so far,
// to the file crashlytics-reports.txt in the app's no-backup folder, and written to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;
import java.util.TreeMap;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private final Map<String, String> customKeys = new TreeMap<>();
    private final File reports;

    private FirebaseCrashlytics(File reports) {
        this.reports = reports;
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            File dir = FirebaseApp.getInstance().getApplicationContext().getNoBackupFilesDir();
            instance = new FirebaseCrashlytics(new File(dir, "crashlytics-reports.txt"));
        }
        return instance;
    }

    /**
     * Keys have no limit here, unlike Crashlytics, which keeps at most 64 custom keys and cuts
     * values to 1024 characters.
     */
    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public void setCustomKey(String key, int value) {
        setCustomKey(key, String.valueOf(value));
    }

    public void setCustomKey(String key, long value) {
        setCustomKey(key, String.valueOf(value));
    }

    public void setCustomKey(String key, boolean value) {
        setCustomKey(key, String.valueOf(value));
    }

    /**
     * A null throwable throws here when its stack trace is printed, unlike Crashlytics, which logs
     * a warning and ignores it.
     */
    public synchronized void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal " + customKeys, throwable);
        try (PrintWriter writer = new PrintWriter(new FileWriter(reports, true))) {
            writer.println("time=" + System.currentTimeMillis() + " keys=" + customKeys);
            throwable.printStackTrace(writer);
        } catch (IOException e) {
            Log.w(TAG, "report not kept", e);
        }
    }
}

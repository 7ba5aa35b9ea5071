// Stand-in for Firebase (needs Google's servers, not reached from these machines): the log of the
// Crashlytics parts (used by the app's copies of Crashlytics code), written to android.util.Log.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public final class Logger {
    private static final Logger DEFAULT = new Logger("FirebaseCrashlytics");

    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger() {
        return DEFAULT;
    }

    /**
     * Always logs here, while Crashlytics' Logger first checks the log level.
     */
    public void d(String text) {
        Log.d(tag, text);
    }

    public void i(String text) {
        Log.i(tag, text);
    }

    public void w(String text) {
        Log.w(tag, text);
    }
}

/*
 * Stores the application context in AppContextHolder's static field and loads ThreeTen's time-zone
 * data. Call it once, early in application start-up, before either is read.
 */
package app.startup;

import android.app.Application;

import com.jakewharton.threetenabp.AndroidThreeTen;

import app.context.AppContextHolder;

/**
 * What the process needs before any screen or tracker runs: the shared application context and
 * the time-zone rules of the date library.
 */
public final class Startup {

    private Startup() {
    }

    public static void init(Application application) {
        AppContextHolder.context = application.getApplicationContext();
        AndroidThreeTen.init(application);
    }
}

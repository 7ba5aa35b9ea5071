/*
 * Keeps one process-wide Context in a public static field, which stays null until something
 * assigns it.
 */
package app.context;

import android.content.Context;

/**
 * The application context for code that has no context of its own (the analytics trackers). Set
 * once by Startup.init when the application is created.
 */
public final class AppContextHolder {
    public static Context context;

    private AppContextHolder() {
    }
}

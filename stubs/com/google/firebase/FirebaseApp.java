// Stand-in for Firebase (needs Google's servers, not reached from these machines): the default app,
// which only knows the application it runs in.
package com.google.firebase;

import android.app.Application;
import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;

    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** The default app; made from the running application the first time it is asked for. */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            try {
                // Firebase sets the default app up at startup or in initializeApp, but here it is
                // built on the first call from the current application, found by reflection.
                Application application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (application != null) instance = new FirebaseApp(application);
            } catch (ReflectiveOperationException e) {
                // no application to read: reported below
            }
            if (instance == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}

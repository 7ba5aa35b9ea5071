/*
 * Abstract Application whose onCreate only calls the platform's; subclasses add the app's own
 * start-up on top.
 */
package base;

import android.app.Application;

/**
 * Base of the app's Application class; GeoZoneApplication builds its components on top of it.
 */
public abstract class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}

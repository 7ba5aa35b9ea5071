package di;

import android.app.Application;

import app.config.AppConfig;
import app.util.AppPreferences;

/**
 * getAnalytics returns AppPreferences and getNavigation returns AppConfig.
 */
public interface CoreComponent {
    AppPreferences getAnalytics();

    AppConfig getNavigation();

    Application getApplication();

    /** The same AppConfig as getNavigation, under the name the AppComponentImpls call. */
    default AppConfig getAppConfig() {
        return getNavigation();
    }

    /** The same AppPreferences as getAnalytics, under the name the AppComponentImpls call. */
    default AppPreferences getAppPreferences() {
        return getAnalytics();
    }
}

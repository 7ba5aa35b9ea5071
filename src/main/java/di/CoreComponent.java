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
}

package di;

import android.app.Application;
import android.content.SharedPreferences;

import app.config.AppConfig;
import app.util.AppPreferences;
import app.util.SharedPrefsUtil;

import e9.k_2;
import e9.l_2;

import app.collections.r_2;
import app.collections.s_2;

/**
 * Holds the application and builds its preferences and configuration on demand. The field names
 * don't match their contents.
 */
public final class CoreComponentImpl implements CoreComponent {
    private final k_2 preferences;
    /**
     * Holds the AppConfig returned by getNavigation().
     */
    private final k_2 sessionManager;
    private final Application app;

    @Override
    public AppPreferences getAnalytics() {
        return (AppPreferences) this.preferences.getValue();
    }

    @Override
    public AppConfig getNavigation() {
        return (AppConfig) this.sessionManager.getValue();
    }

    @Override
    public Application getApplication() {
        return this.app;
    }

    public CoreComponentImpl(Application app) {
        r_2.f(app, "app");
        // Set before the initializers are created, because both read the application through
        // getApplication().
        this.app = app;

        // Both dependencies are created lazily on first access.
        final class PreferencesInitializer extends s_2<AppPreferences> implements p9.a_2<AppPreferences> {
            PreferencesInitializer() {
                super(0);
            }

            @Override
            public final AppPreferences b() {
                // The file name comes from SharedPrefsUtil's simple class name, opened with mode 0
                // (private). Renaming that class changes which file is read, and values stored
                // earlier stay in the old file.
                SharedPreferences sharedPreferences = CoreComponentImpl.this.getApplication().getSharedPreferences(SharedPrefsUtil.class.getSimpleName(), 0);
                r_2.e(sharedPreferences, "app.getSharedPreferences…me, Context.MODE_PRIVATE)");
                return new AppPreferences(sharedPreferences);
            }
        }
        this.preferences = l_2.b(new PreferencesInitializer());

        final class AppConfigInitializer extends s_2<AppConfig> implements p9.a_2<AppConfig> {
            AppConfigInitializer() {
                super(0);
            }

            @Override
            public final AppConfig b() {
                return new AppConfig(CoreComponentImpl.this.getApplication());
            }
        }
        this.sessionManager = l_2.b(new AppConfigInitializer());
    }
}

/*
 * Holds the Application and builds an AppPreferences and an AppConfig from it through Kotlin lazy.
 * Each is created on the first call to its getter and reused after that. getAnalytics returns the
 * preferences and getNavigation returns the config, each cast from its Lazy holder. Both
 * initializers reach the Application through getApplication, so the app field is assigned before
 * either Lazy is set up.
 */
package di;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.SharedPreferences;

import app.config.AppConfig;
import app.util.AppPreferences;
import app.util.SharedPrefsUtil;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class CoreComponentImpl implements CoreComponent {
    /**
     * Lazy holder for the AppPreferences that getAnalytics returns.
     */
    private final Lazy preferences;
    /**
     * Lazy holder for the AppConfig that getNavigation returns, whatever the field's name
     * suggests.
     */
    private final Lazy sessionManager;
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
        Intrinsics.checkNotNullParameter(app, "app");
        this.app = app;

        // Both dependencies are created lazily on first access.
        final class PreferencesInitializer extends Lambda<AppPreferences> implements kotlin.jvm.functions.Function0<AppPreferences> {
            PreferencesInitializer() {
                super(0);
            }

            @Override
            public final AppPreferences invoke() {
                // The preferences file is named after SharedPrefsUtil's simple class name, and
                // mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = CoreComponentImpl.this.getApplication().getSharedPreferences(SharedPrefsUtil.class.getSimpleName(), 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "app.getSharedPreferences…me, Context.MODE_PRIVATE)");
                return new AppPreferences(sharedPreferences);
            }
        }
        // lazy without a mode argument synchronizes its first initialization, so concurrent first
        // calls still build only one AppPreferences.
        this.preferences = LazyKt.lazy(new PreferencesInitializer());

        final class AppConfigInitializer extends Lambda<AppConfig> implements kotlin.jvm.functions.Function0<AppConfig> {
            AppConfigInitializer() {
                super(0);
            }

            @Override
            public final AppConfig invoke() {
                return new AppConfig(CoreComponentImpl.this.getApplication());
            }
        }
        this.sessionManager = LazyKt.lazy(new AppConfigInitializer());
    }
}

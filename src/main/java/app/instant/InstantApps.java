/*
 * Reports whether the app runs as an instant app and caches the answer per application context. On
 * O and later PackageManager is asked. On older releases the answer is whether the instant-apps
 * runtime class can be loaded. The method is synchronized, so the two static fields are read and
 * written together.
 */
package app.instant;

import com.google.android.gms.common.util.PlatformVersion;

import android.content.Context;

public class InstantApps
{
    private static Context cachedContext;
    private static Boolean cachedResult;

    public static synchronized boolean isInstantApp(Context context)
    {
        Context applicationContext = context.getApplicationContext();
        // The cache hits only for the same application context instance, so any other context
        // forces a fresh check.
        if ((cachedContext != null) && (cachedResult != null) && (cachedContext == applicationContext))
            return cachedResult;
        // The stale answer is cleared before recomputing, so it is never paired with a different
        // context.
        cachedResult = null;
        if (PlatformVersion.isAtLeastO()) {
            cachedResult = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedResult = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                cachedResult = Boolean.FALSE;
            }
        }
        cachedContext = applicationContext;
        return cachedResult;
    }
}

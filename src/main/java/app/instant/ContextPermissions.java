/*
 * Answers permission, package and instant-app questions for the process that calls in, by
 * forwarding to the held Context and its PackageManager. Most methods are single calls that pass
 * on their result or NameNotFoundException unchanged. The two boolean checks choose their strategy
 * by platform level. isCallerInstantApp tells the app's own process apart from an outside caller
 * by binder uid. isPackageOfUid uses AppOpsManager on KitKat and later and scans the uid's package
 * list on older releases.
 */
package app.instant;

import com.google.android.gms.common.util.PlatformVersion;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

public class ContextPermissions
{
    protected final Context context;

    public ContextPermissions(Context context)
    {
        this.context = context;
    }

    /**
     * The result is the int from checkCallingOrSelfPermission, PackageManager.PERMISSION_GRANTED
     * or PERMISSION_DENIED, not a boolean.
     */
    public int hasSelfPermission(String permission)
    {
        return context.checkCallingOrSelfPermission(permission);
    }

    public int checkPackagePermission(String permission, String packageName)
    {
        return context.getPackageManager().checkPermission(permission, packageName);
    }

    public ApplicationInfo findApplicationInfo(String packageName, int flag) throws PackageManager.NameNotFoundException
    {
        return context.getPackageManager().getApplicationInfo(packageName, flag);
    }

    public CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException
    {
        // The label is resolved through getApplicationInfo with flags 0, so an unknown package
        // throws NameNotFoundException before any label lookup.
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public PackageInfo getPackageInfo(String packageName, int flag) throws PackageManager.NameNotFoundException
    {
        return context.getPackageManager().getPackageInfo(packageName, flag);
    }

    public boolean isCallerInstantApp()
    {
        // A calling uid equal to our own means the app itself is the caller, so the cached
        // self-check in InstantApps is used instead of a PackageManager lookup.
        if (Binder.getCallingUid() == android.os.Process.myUid())
            return InstantApps.isInstantApp(context);
        // Below O there is no per-package isInstantApp query, so an outside caller is reported as
        // not instant.
        if (PlatformVersion.isAtLeastO())
        {
            String str = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (str != null)
                return context.getPackageManager().isInstantApp(str);
        }
        return false;
    }

    @TargetApi(19)
    public final boolean isPackageOfUid(int uid, String packageName)
    {
        if (PlatformVersion.isAtLeastKitKat())
        {
            try
            {
                // Only SecurityException is caught below, so a missing AppOpsManager surfaces as
                // the NullPointerException thrown here.
                AppOpsManager appOpsManager = ((AppOpsManager)context.getSystemService("appops"));
                if (appOpsManager == null)
                    throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
                // checkPackage returns normally on a match and throws SecurityException when the
                // uid does not own packageName, which becomes false.
                appOpsManager.checkPackage(uid, packageName);
                return true;
            }
            catch (SecurityException e) {
                return false;
            }
        }
        String[] arrayOfString = context.getPackageManager().getPackagesForUid(uid);
        // A null name or a uid with no packages gives false. For packages [a, b] and name b, the
        // loop matches at i = 1 and returns true.
        if ((packageName != null) && (arrayOfString != null))
        {
            for (int i = 0; ; i++)
            {
                if (i >= arrayOfString.length)
                    break;
                if (packageName.equals(arrayOfString[i]))
                    return true;
            }
        }
        return false;
    }
}

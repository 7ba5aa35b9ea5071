/*
 * Checks runtime permission grants against the given Context through ContextCompat.
 */
package app.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import app.context.BooleanExtensionsKt;

public final class ContextPermissionKt {
    // True as soon as at least one of the given permissions is granted.
    public static final boolean hasPermissions(Context context, String[] permissions) {
        // Every permission is checked, with no early exit, and an empty array leaves the count at
        // 0 and returns false.
        int result = 0;
        for (String permission : permissions) {
            result = result + BooleanExtensionsKt.toInt(isGranted(context, permission));
        }
        return result > 0;
    }

    public static final boolean isGranted(Context context, String permission) {
        // Only PERMISSION_GRANTED counts, and any other result reads as not granted.
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

}

/*
 * Decides whether to run an action at once or ask the user for permissions. A first-request flag
 * kept in private SharedPreferences, together with the current grant state, yields a
 * PermissionState. Any state but GRANTED sends the permissions to the given
 * ActivityResultLauncher, whose callback handles the outcome.
 */
package app.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import kotlin.Unit;
import app.functional.ResultSupplier;
import app.util.SharedPrefsUtil;

public final class PermissionRequester {

    @NonNull
    private final Activity activity;
    @NonNull
    private final ActivityResultLauncher<String[]> resultLauncher;
    private final SharedPreferences preferences;

    public PermissionRequester(@NonNull Activity activity, @NonNull ActivityResultLauncher<String[]> resultLauncher) {
        this.activity = activity;
        this.resultLauncher = resultLauncher;
        // The file is named after SharedPrefsUtil's simple name, so any code opening that name
        // shares this flag.
        preferences = activity.getSharedPreferences(SharedPrefsUtil.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    private boolean isFirstRequest() {
        // A missing key defaults to true, so the first check on a device returns FIRSTTIME unless
        // a permission is already granted.
        return preferences.getBoolean("location_permission_request_first_time", true);
    }

    private void setFirstRequest(boolean isFirstRequest) {
        preferences.edit().putBoolean("location_permission_request_first_time", isFirstRequest).apply();
    }

    @NonNull
    public PermissionState checkPermissionState(String[] permissions) {
        if (ContextPermissionKt.hasPermissions(activity, permissions)) {
            return PermissionState.GRANTED;
        } else if (isFirstRequest()) {
            return PermissionState.FIRSTTIME;
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
            return PermissionState.RATIONALE;
        } else {
            return PermissionState.REQUEST;
        }
    }

    public void runWithPermissions(String[] permissions, ResultSupplier<Unit> grantedAction) {
        // The flag is cleared before the check, so from then on checkPermissionState skips
        // FIRSTTIME.
        setFirstRequest(false);
        PermissionState permissionState = checkPermissionState(permissions);
        switch (permissionState) {
            case GRANTED:
                // The returned Unit is ignored.
                grantedAction.get();
                break;
            // Every state except GRANTED makes the same launch call.
            case FIRSTTIME:
            case RATIONALE:
            case REQUEST:
                resultLauncher.launch(permissions);
                break;
        }
    }
}

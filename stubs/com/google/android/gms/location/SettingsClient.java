// Stand-in for Play services location (fused location and geofencing need the Play services app,
// not on these machines): checks that the device's location providers are switched on.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Passes when any requested position can be had: GPS or network location is on. */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps && !network) {
            // This is a plain ApiException, while Play services fails with a
            // ResolvableApiException, so here casting to it or calling startResolutionForResult is
            // not possible.
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off")));
        }
        return Tasks.forResult(new LocationSettingsResponse());
    }
}

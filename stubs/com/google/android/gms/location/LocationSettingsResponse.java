// Stand-in for Play services location (fused location and geofencing need the Play services app,
// not on these machines): the answer to a settings check that passed.
package com.google.android.gms.location;

/**
 * It offers no getLocationSettingsStates, unlike the Play services response.
 */
public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}

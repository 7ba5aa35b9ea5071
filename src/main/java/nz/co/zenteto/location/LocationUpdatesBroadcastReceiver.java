/*
 * Receives batched fused-location fixes from the PendingIntent that FusedLocationProvider
 * registers, matched here by its action string. For each sufficiently accurate fix, it records the
 * fix if it moved, queues a SyncService poll with it, and passes it to geofence registration.
 */
package nz.co.zenteto.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationResult;

import java.util.List;

import app.analytics.AnalyticsEvents;
import app.config.AppPrefs;

import nz.co.zenteto.core.util.LocationException;
import nz.co.zenteto.data_and_sync.sync.SyncService;
import nz.co.zenteto.location.geofence.GeofenceRegisterIntentService;

public class LocationUpdatesBroadcastReceiver extends BroadcastReceiver {

    private void forwardToGeofence(@NonNull Context context, @NonNull Location location) {
        // The intent carries only the location extra; GeofenceRegisterIntentService.enqueueIntent
        // decides how it is handled.
        Intent intent = new Intent();
        intent.putExtra("location_change", location);
        GeofenceRegisterIntentService.enqueueIntent(context, intent);
    }

    private void syncLocation(@NonNull Context context, @NonNull Location location) {
        Intent syncPoiIntent = new Intent(context, SyncService.class);
        syncPoiIntent.putExtra("CURRENT_LOCATION", location);
        syncPoiIntent.putExtra("POLL_REASON", "LOCATION_CHANGE");
        SyncService.enqueuePoll(context, syncPoiIntent);
    }

    // Logs and stores the location when there is no previous one or it moved far enough
    private void saveIfMoved(@NonNull Context context, @NonNull Location location) {
        float distanceTraveled = 0.0F;
        // A LocationException from reading the stored location leaves the distance at 0, so the
        // catch alone saves the fix and the check below does not save it again.
        try {
            final Location lastTrackedLocation = AppPrefs.getLastTrackedLocation(context);
            distanceTraveled = location.distanceTo(lastTrackedLocation);
        } catch (LocationException e) {
            AnalyticsEvents.logInternet(context, "location_change", location);
            AppPrefs.setLastTrackedLocation(context, location);
        }

        // Compared against the last stored fix, not the previous one, so small steps add up: after
        // two 6 m steps away from it the distance reaches 12 m, and the second fix is saved.
        if (distanceTraveled >= FusedLocationProvider.locationChangeDistance) {
            AnalyticsEvents.logInternet(context, "location_change", location);
            AppPrefs.setLastTrackedLocation(context, location);
        }
    }

    @Override public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if ("locationupdatespendingintent.action.PROCESS_UPDATES".equals(action)) {
                LocationResult locationResult = LocationResult.extractResult(intent);
                if (locationResult != null) {
                    List<Location> locations = locationResult.getLocations();
                    for (Location location : locations) {
                        // Accepts accuracy in [0, 100) m, and a negative accuracy is rejected.
                        // Every accepted fix is synced and forwarded even when saveIfMoved stores
                        // nothing.
                        if (location.getAccuracy() < FusedLocationProvider.accuracyThreshold
                            && location.getAccuracy() >= 0.0F) {
                            saveIfMoved(context, location);
                            syncLocation(context, location);
                            forwardToGeofence(context, location);
                        }
                    }
                }
            }
        }
    }
}

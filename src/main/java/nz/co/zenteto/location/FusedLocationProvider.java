/*
 * Registers fused location updates at one of two power levels and stops them once the app has been
 * idle too long. onHandleWork first runs stopIfIdle, then picks a LocationRequest from the "STATE"
 * extra. It registers that request against a broadcast PendingIntent aimed at
 * LocationUpdatesBroadcastReceiver, which is where the fixes arrive. That receiver also reads the
 * static thresholds defined here.
 */
package nz.co.zenteto.location;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import nz.co.zenteto.app_state.AppStateObserver;
import nz.co.zenteto.core.util.DistanceUtils;
import nz.co.zenteto.core.util.TimeUtils;
import nz.co.zenteto.data_and_sync.sync.SyncService;

public class FusedLocationProvider extends JobIntentService {

    /**
     * Public static and not final, so any code may change these values; createRequest reads them
     * each time it builds a request.
     */
    public static long highIntervalMillis =
        TimeUtils.toMillis(5, TimeUtils.DurationUnit.MINUTES);
    public static long highFastestIntervalMillis =
        TimeUtils.toMillis(1, TimeUtils.DurationUnit.MINUTES);
    public static float highSmallestDisplacement =
        DistanceUtils.toMeters(50, DistanceUtils.DistanceUnit.METERS);

    public static long lowIntervalMillis =
        TimeUtils.toMillis(30, TimeUtils.DurationUnit.MINUTES);
    public static long lowFastestIntervalMillis =
        TimeUtils.toMillis(10, TimeUtils.DurationUnit.MINUTES);
    public static float lowSmallestDisplacement =
        DistanceUtils.toMeters(200, DistanceUtils.DistanceUnit.METERS);

    public static long unlimitedIntervalMillis =
        TimeUtils.toMillis(1, TimeUtils.DurationUnit.MINUTES);
    public static float unlimitedSmallestDisplacement =
        DistanceUtils.toMeters(10, DistanceUtils.DistanceUnit.METERS);

    /**
     * Read by LocationUpdatesBroadcastReceiver: a fix must lie at least 10 m from the stored one
     * to be saved.
     */
    public static float locationChangeDistance =
        DistanceUtils.toMeters(10, DistanceUtils.DistanceUnit.METERS);
    /**
     * Fixes whose accuracy is 100 m or worse are discarded by the receiver.
     */
    public static float accuracyThreshold =
        DistanceUtils.toMeters(100, DistanceUtils.DistanceUnit.METERS);

    private FusedLocationProviderClient locationClient;

    @Override public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Works from any Context because createUpdatesIntent yields a PendingIntent equal to the
     * registered one (same receiver, same action and request code 0), which is what the client
     * matches on for removal.
     */
    public static void removeLocationUpdates(@NonNull Context context) {
        LocationServices.getFusedLocationProviderClient(context)
            .removeLocationUpdates(createUpdatesIntent(context));
    }

    // Stops tracking once the app has been in the background longer than the session timeout;
    // returns whether it stopped
    private boolean stopIfIdle() {
        final long lastForegroundTime = AppStateObserver.getActiveTime(this);
        // The time elapsed since the app was last active is compared with the session timeout;
        // being exactly at the timeout does not count as idle.
        boolean idle = System.currentTimeMillis() - lastForegroundTime >
            AppStateObserver.sessionTimeoutMillis;
        if (idle) {
            // A final location poll is queued before the updates are removed and the service
            // stops.
            SyncService.enqueueLocationPoll(this, null);
            removeLocationUpdates(this);
            stopSelf();
        }
        return idle;
    }

    /**
     * MissingPermission is suppressed, so callers must already hold location permission; without
     * it, requestLocationUpdates throws SecurityException.
     */
    @SuppressLint("MissingPermission")
    private void requestLocationUpdates(@NonNull RequestPriority priority) {
        LocationSettingsRequest.Builder builder =
            new LocationSettingsRequest.Builder().addLocationRequest(createRequest(priority));
        // The returned settings Task has no listener, so updates are requested whatever the check
        // finds.
        LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        locationClient.requestLocationUpdates(createRequest(priority), createUpdatesIntent(this));
    }

    public static void enqueueWork(Context context, Intent intent) {
        // 1000 is this service's JobIntentService job ID.
        enqueueWork(context, FusedLocationProvider.class, 1000, intent);
    }

    @NonNull private static PendingIntent createUpdatesIntent(@NonNull Context context) {
        Intent intent = new Intent(context, LocationUpdatesBroadcastReceiver.class);
        intent.setAction("locationupdatespendingintent.action.PROCESS_UPDATES");

        final PendingIntent pendingUpdatesIntent;
        // From API 31 a PendingIntent must state its mutability; this one is mutable because the
        // fused provider adds the location result to the delivered intent. Request code 0 with
        // FLAG_UPDATE_CURRENT reuses one PendingIntent, so a new request replaces the previous
        // registration instead of adding a second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingUpdatesIntent =
                PendingIntent.getBroadcast(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            pendingUpdatesIntent =
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingUpdatesIntent;
    }

    @Override protected void onHandleWork(@NonNull Intent intent) {
        if (stopIfIdle()) {
            return;
        }

        locationClient = LocationServices.getFusedLocationProviderClient(this);
        // STATE 1 means HIGH, and 0 or a missing extra means LOW; any other value requests nothing
        // and leaves the current registration in place.
        if (intent.hasExtra("STATE")) {
            int state = intent.getIntExtra("STATE", 0);
            if (state == 0) {
                requestLocationUpdates(RequestPriority.LOW);
            } else if (state == 1) {
                requestLocationUpdates(RequestPriority.HIGH);
            }
        } else {
            requestLocationUpdates(RequestPriority.LOW);
        }
    }

    private LocationRequest createRequest(@NonNull RequestPriority priority) {
        LocationRequest locationRequest = LocationRequest.create();
        switch (priority) {
            case HIGH:
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                locationRequest.setInterval(highIntervalMillis);
                locationRequest.setFastestInterval(highFastestIntervalMillis);
                locationRequest.setSmallestDisplacement(highSmallestDisplacement);
                break;
            // UNLIMITED sets no fastest interval, which leaves the library's default.
            case UNLIMITED:
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                locationRequest.setInterval(unlimitedIntervalMillis);
                locationRequest.setSmallestDisplacement(unlimitedSmallestDisplacement);
                break;
            case LOW:
            default:
                locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                locationRequest.setInterval(lowIntervalMillis);
                locationRequest.setFastestInterval(lowFastestIntervalMillis);
                locationRequest.setSmallestDisplacement(lowSmallestDisplacement);
                break;
        }
        return locationRequest;
    }

    private enum RequestPriority {
        LOW, HIGH, UNLIMITED
    }
}

// Stand-in for Play services location (fused location and geofencing need the Play services app,
// not on these machines): positions come from android.location.LocationManager, from every
// provider it has, so whatever a run feeds in reaches the requests.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final Map<PendingIntent, LocationListener> UPDATES = new HashMap<>();

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest position any provider knows, or null. */
    public Task<Location> getLastLocation() {
        try {
            Location best = null;
            for (String provider : manager().getAllProviders()) {
                Location location = manager().getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
            return Tasks.forResult(best);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** Each new position is sent through the intent, as LocationResult reads it. */
    public Task<Void> requestLocationUpdates(LocationRequest request, final PendingIntent callbackIntent) {
        removeLocationUpdates(callbackIntent);
        LocationListener listener = location -> {
            ArrayList<Location> locations = new ArrayList<>();
            locations.add(location);
            try {
                callbackIntent.send(context, 0, new Intent().putParcelableArrayListExtra(LocationResult.EXTRA_LOCATIONS, locations));
            } catch (PendingIntent.CanceledException e) {
                removeLocationUpdates(callbackIntent);
            }
        };
        try {
            for (String provider : providers()) {
                // Only the fastest interval and the smallest displacement reach LocationManager,
                // and the request's interval and priority are ignored. Play services uses the
                // interval as the usual update rate and the priority to trade accuracy against
                // power.
                manager().requestLocationUpdates(provider, request.getFastestInterval(), request.getSmallestDisplacement(),
                        listener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            manager().removeUpdates(listener);
            return Tasks.forException(e);
        }
        synchronized (UPDATES) {
            UPDATES.put(callbackIntent, listener);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(PendingIntent callbackIntent) {
        LocationListener listener;
        synchronized (UPDATES) {
            listener = UPDATES.remove(callbackIntent);
        }
        if (listener != null) manager().removeUpdates(listener);
        return Tasks.forResult(null);
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<>(manager().getAllProviders());
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        return providers;
    }
}

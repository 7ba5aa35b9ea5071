// Stand-in for Play services location (fused location and geofencing need the Play services app,
// not on these machines): keeps the fences added in this process and, from each position that
// android.location.LocationManager reports, works out the entering and leaving of each fence and
// sends it through the fence's intent, as GeofencingEvent reads it.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GeofencingClient {
    private static final class Fence {
        final Geofence geofence;
        final PendingIntent intent;
        final long expiresAt;
        int initialTrigger;
        Boolean inside;

        Fence(Geofence geofence, PendingIntent intent, int initialTrigger) {
            this.geofence = geofence;
            this.intent = intent;
            this.initialTrigger = initialTrigger;
            long duration = geofence.getExpirationDuration();
            this.expiresAt = duration < 0 ? Long.MAX_VALUE : SystemClock.elapsedRealtime() + duration;
        }
    }

    private static final List<Fence> FENCES = new ArrayList<>();
    private static LocationListener monitor;
    /** The location service the monitor listens to (a new one when the app's process is new). */
    private static LocationManager monitored;

    private final Context context;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Fences are kept only in this process's static list, with no cap, and the returned task is
     * already complete. The Play services client keeps at most 100 per app, failing with
     * GEOFENCE_TOO_MANY_GEOFENCES, and completes its task later.
     */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        synchronized (FENCES) {
            for (Geofence geofence : request.getGeofences()) {
                removeWhere(pendingIntent, geofence.getRequestId());
                FENCES.add(new Fence(geofence, pendingIntent, request.getInitialTrigger()));
            }
            try {
                startMonitor();
            } catch (SecurityException e) {
                for (Geofence geofence : request.getGeofences()) removeWhere(pendingIntent, geofence.getRequestId());
                return Tasks.forException(e);
            }
        }
        // the fences are judged at once against the newest known position
        Task<Location> last = new FusedLocationProviderClient(context).getLastLocation();
        if (last.isSuccessful() && last.getResult() != null) onLocation(last.getResult());
        return Tasks.forResult(null);
    }

    /** Removes every fence added with this intent. */
    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        synchronized (FENCES) {
            removeWhere(pendingIntent, null);
            stopMonitorIfIdle();
        }
        return Tasks.forResult(null);
    }

    private static void removeWhere(PendingIntent intent, String requestId) {
        for (Iterator<Fence> it = FENCES.iterator(); it.hasNext(); ) {
            Fence fence = it.next();
            if (fence.intent.equals(intent)
                    && (requestId == null || requestId.equals(fence.geofence.getRequestId()))) {
                it.remove();
            }
        }
    }

    private void startMonitor() {
        if (monitor != null && monitored == manager()) return;
        LocationListener listener = this::onLocation;
        for (String provider : manager().getAllProviders()) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) continue;
            manager().requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
        }
        monitor = listener;
        monitored = manager();
    }

    private void stopMonitorIfIdle() {
        if (FENCES.isEmpty() && monitor != null) {
            manager().removeUpdates(monitor);
            monitor = null;
        }
    }

    private void onLocation(Location location) {
        List<Fence> entered = new ArrayList<>();
        List<Fence> exited = new ArrayList<>();
        synchronized (FENCES) {
            long now = SystemClock.elapsedRealtime();
            for (Iterator<Fence> it = FENCES.iterator(); it.hasNext(); ) {
                Fence fence = it.next();
                if (now >= fence.expiresAt) {
                    it.remove();
                    continue;
                }
                float[] distance = new float[1];
                Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                        fence.geofence.getLatitude(), fence.geofence.getLongitude(), distance);
                boolean inside = distance[0] <= fence.geofence.getRadius();
                boolean report = fence.inside == null
                        ? (fence.initialTrigger & (inside ? GeofencingRequest.INITIAL_TRIGGER_ENTER : GeofencingRequest.INITIAL_TRIGGER_EXIT)) != 0
                        : fence.inside != inside;
                fence.inside = inside;
                int transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                if (report && (fence.geofence.getTransitionTypes() & transition) != 0) {
                    (inside ? entered : exited).add(fence);
                }
            }
            stopMonitorIfIdle();
        }
        send(entered, Geofence.GEOFENCE_TRANSITION_ENTER, location);
        send(exited, Geofence.GEOFENCE_TRANSITION_EXIT, location);
    }

    /** One intent per fence intent and transition, naming all its fences that made it. */
    private void send(List<Fence> fences, int transition, Location location) {
        while (!fences.isEmpty()) {
            PendingIntent intent = fences.get(0).intent;
            ArrayList<Geofence> triggering = new ArrayList<>();
            for (Iterator<Fence> it = fences.iterator(); it.hasNext(); ) {
                Fence fence = it.next();
                if (fence.intent.equals(intent)) {
                    triggering.add(fence.geofence);
                    it.remove();
                }
            }
            try {
                intent.send(context, 0, GeofencingEvent.toIntent(transition, triggering, location));
            } catch (PendingIntent.CanceledException e) {
                synchronized (FENCES) {
                    removeWhere(intent, null);
                    stopMonitorIfIdle();
                }
            }
        }
    }
}

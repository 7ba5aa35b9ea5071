// Stand-in for Play services location (fused location and geofencing need the Play services app,
// not on these machines): the transition, fences and position that GeofencingClient put into the
// intent it sent.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public final class GeofencingEvent {
    private static final String TRANSITION = "com.google.android.location.intent.extra.transition";
    private static final String IDS = "com.google.android.location.intent.extra.geofence_ids";
    private static final String CIRCLES = "com.google.android.location.intent.extra.geofence_circles";
    private static final String LOCATION = "com.google.android.location.intent.extra.triggering_location";
    private static final String ERROR = "gms_error_code";

    private final int errorCode;
    private final int transition;
    private final List<Geofence> triggeringGeofences;
    private final Location triggeringLocation;

    private GeofencingEvent(int errorCode, int transition, List<Geofence> triggeringGeofences, Location triggeringLocation) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.triggeringGeofences = triggeringGeofences;
        this.triggeringLocation = triggeringLocation;
    }

    static Intent toIntent(int transition, List<Geofence> geofences, Location location) {
        String[] ids = new String[geofences.size()];
        double[] circles = new double[geofences.size() * 3];
        for (int i = 0; i < ids.length; i++) {
            Geofence geofence = geofences.get(i);
            ids[i] = geofence.getRequestId();
            circles[3 * i] = geofence.getLatitude();
            circles[3 * i + 1] = geofence.getLongitude();
            circles[3 * i + 2] = geofence.getRadius();
        }
        return new Intent().putExtra(TRANSITION, transition).putExtra(IDS, ids).putExtra(CIRCLES, circles)
                .putExtra(LOCATION, location);
    }

    /** The event in the intent; one with an error when the intent is not a geofencing intent. */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(TRANSITION)) {
            return new GeofencingEvent(intent != null ? intent.getIntExtra(ERROR, 1000) : 1000, -1, null, null);
        }
        String[] ids = intent.getStringArrayExtra(IDS);
        double[] circles = intent.getDoubleArrayExtra(CIRCLES);
        List<Geofence> geofences = new ArrayList<>();
        for (int i = 0; ids != null && i < ids.length; i++) {
            // Fences are rebuilt from the request ID and circle alone, so here getTransitionTypes
            // gives 0 and getExpirationDuration gives NEVER_EXPIRE, whatever the added fence held.
            Geofence.Builder builder = new Geofence.Builder().setRequestId(ids[i]);
            if (circles != null && circles.length >= 3 * i + 3) {
                builder.setCircularRegion(circles[3 * i], circles[3 * i + 1], (float) circles[3 * i + 2]);
            }
            geofences.add(builder.build());
        }
        return new GeofencingEvent(-1, intent.getIntExtra(TRANSITION, -1), geofences, intent.getParcelableExtra(LOCATION));
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }

    public Location getTriggeringLocation() {
        return triggeringLocation;
    }
}

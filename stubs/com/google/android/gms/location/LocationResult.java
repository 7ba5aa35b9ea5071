// Stand-in for Play services location (fused location and geofencing need the Play services app,
// not on these machines): the positions a location update intent carries (also those that
// LocationManager itself puts under KEY_LOCATION_CHANGED).
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationResult {
    static final String EXTRA_LOCATIONS = "com.google.android.gms.location.EXTRA_LOCATIONS";

    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(locations);
    }

    private static boolean hasResult(Intent intent) {
        return intent != null && (intent.hasExtra(EXTRA_LOCATIONS) || intent.hasExtra(LocationManager.KEY_LOCATION_CHANGED));
    }

    /** The positions in the intent, or null when it carries none. */
    public static LocationResult extractResult(Intent intent) {
        if (!hasResult(intent)) return null;
        ArrayList<Location> locations = intent.getParcelableArrayListExtra(EXTRA_LOCATIONS);
        if (locations == null) {
            locations = new ArrayList<>();
            Location location = intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
            if (location != null) locations.add(location);
        }
        return new LocationResult(locations);
    }

    public List<Location> getLocations() {
        return locations;
    }
}

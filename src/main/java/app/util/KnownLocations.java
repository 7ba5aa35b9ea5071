/*
 * Holds fixed reference points for the centres of New Zealand and Australia, built once in the
 * static initializer with latitude and longitude in degrees.
 */
package app.util;

import android.location.Location;
import android.location.LocationManager;

public class KnownLocations {

    public static final Location NEW_ZEALAND_CENTRE;
    public static final Location AUSTRALIA_CENTRE;

    static {
        // These public Location objects are mutable, so changing one changes it for every user.
        Location location = new Location(LocationManager.PASSIVE_PROVIDER);
        location.setLatitude(-41.5);
        location.setLongitude(172.833333);
        NEW_ZEALAND_CENTRE = location;
        location = new Location(LocationManager.PASSIVE_PROVIDER);
        location.setLatitude(-24.994167);
        location.setLongitude(134.866944);
        AUSTRALIA_CENTRE = location;
    }
}

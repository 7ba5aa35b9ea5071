/*
 * Reads the last tracked location from AppPrefs. A LocationException there is swallowed and
 * returned as null, so callers must treat null as unknown, whatever its cause.
 */
package app.util;

import android.content.Context;
import android.location.Location;

import app.config.AppPrefs;
import nz.co.zenteto.core.util.LocationException;

/**
 * Where the user was last seen: the last tracked location, or null before the first fix.
 */
public final class UserLocation {

    private UserLocation() {
    }

    public static Location get(Context context) {
        try {
            return AppPrefs.getLastTrackedLocation(context);
        } catch (LocationException e) {
            return null;
        }
    }
}

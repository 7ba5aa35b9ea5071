/*
 * Converts distances to meters and formats meters as kilometres with one decimal.
 */
package nz.co.zenteto.core.util;

import java.util.Locale;

public class DistanceUtils {

    public enum DistanceUnit {
        METERS, KILOMETERS;
    }

    public static final String formatDistance(float meters) {

        // Only an exact zero gets the short form; 40 m gives "0.0km " with a trailing space, and
        // the decimal separator follows the default locale.
        if (meters == 0.0f) {
            return "0km";
        } else {
            return String.format(Locale.getDefault(), "%.1fkm ", (meters / 1000));
        }
    }


    public static final int toMeters(int distance, DistanceUnit unit) {
        // METERS passes through unchanged; KILOMETERS multiplies in int, so inputs above 2,147,483
        // km overflow.
        int meters = 1 * distance;

        switch (unit) {
            case KILOMETERS:
                meters *= 1000;
                return meters;
            default:
                return meters;
        }

    }
}

/*
 * Location helpers: a tolerance check on distance against a target, a coordinate equality check,
 * and a distance that allows null.
 */
package app.context;

import kotlin.jvm.internal.Intrinsics;
import android.location.Location;


public final class LocationExtensionsKt {
    public static final boolean isWithinDistance(Location location1, double targetDistance, Location location2, int acceptableOffset) {
        Intrinsics.checkNotNullParameter(location1, "<this>");
        Intrinsics.checkNotNullParameter(location2, "location2");
        boolean isWithin = false;
        // If the second location's provider is null, the result is always false and no distance is
        // measured.
        if (location2.getProvider() == null) {
            return isWithin;
        }
        // distanceTo is in meters; e.g. 120 m apart with target 100 gives 20, which is within
        // range for an offset of 25.
        double distancePointToPoint = ((double) location1.distanceTo(location2)) - targetDistance;
        double offset = acceptableOffset;
        boolean withinRange;
        // The second test only matters for a negative offset: being closer than the target is
        // always in range.
        if (distancePointToPoint <= offset || distancePointToPoint <= 0.0) {
            withinRange = true;
        } else {
            withinRange = false;
        }
        return withinRange;
    }

    public static final boolean isSameCoordinates(Location $this$isSameCoordinates, Location location2) {
        // a missing location is represented by the integer 0, which never equals a real coordinate
        Number zero = 0;
        // Both null gives true, since 0 equals 0, and one null gives false; coordinates are
        // compared as exact doubles with no tolerance.
        return Intrinsics.areEqual(
                $this$isSameCoordinates == null ? zero : Double.valueOf($this$isSameCoordinates.getLatitude()),
                location2 == null ? zero : Double.valueOf(location2.getLatitude()))
                && Intrinsics.areEqual($this$isSameCoordinates == null
                    ? zero
                    : Double.valueOf($this$isSameCoordinates.getLongitude()), location2 == null
                        ? zero
                        : Double.valueOf(location2.getLongitude()));
    }

    public static final Float distanceBetween(Location $this$distanceTo, Location location) {
        // Null when either location is missing, otherwise the distance in meters.
        return $this$distanceTo != null && location != null ? $this$distanceTo.distanceTo(location) : null;
    }
}

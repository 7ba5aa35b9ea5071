/*
 * A location paired with a weight, as ranked by DistanceSorter's comparators.
 */
package app.util;

import android.location.Location;

public interface WeightedLocation {

    Location getLocation();
    double getWeight();
}

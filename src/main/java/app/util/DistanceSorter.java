/*
 * Builds comparators that rank WeightedLocation entries by their distance from a reference point
 * divided by their weight plus one, so a larger weight moves an entry earlier.
 */
package app.util;

import android.location.Location;

import java.util.Comparator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DistanceSorter {

    public static final SorterFactory Companion = new SorterFactory(null);


    public static final class SorterFactory {

        private SorterFactory() {
        }


        // Distance divided by (weight + 1); an entry without a location counts as distance 1.
        private static final int compareByDistance(Location $location, WeightedLocation a, WeightedLocation b) {
            float distanceA = a.getLocation() == null ? 1.0F : $location.distanceTo(a.getLocation());
            float distanceB = b.getLocation() == null ? 1.0F : $location.distanceTo(b.getLocation());
            // Example: A, 1000 m away with weight 1, scores 500; B, 600 m away with weight 0,
            // scores 600; so A sorts first.
            return Double.compare((double) distanceA / (1 + a.getWeight()), (double) distanceB / (1 + b.getWeight()));
        }

        public final Comparator<WeightedLocation> comparatorFor(Location location) {
            return (a, b) -> compareByDistance(location, a, b);
        }

        public SorterFactory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

/*
 * Immutable box of four bounds, built either from raw values or from the camera's visible region.
 * isUnbounded and isEmpty classify it, with the all-zero case checked first.
 */
package mapregion;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * A latitude/longitude box on the map. All four bounds at 0 means no bounds: the whole map.
 */
public final class BoundingBox {

    private final double minLatitude;
    private final double minLongitude;
    private final double maxLatitude;
    private final double maxLongitude;

    public BoundingBox(double minLatitude, double minLongitude, double maxLatitude, double maxLongitude) {
        this.minLatitude = minLatitude;
        this.minLongitude = minLongitude;
        this.maxLatitude = maxLatitude;
        this.maxLongitude = maxLongitude;
    }

    /**
     * The box around the part of the map the camera shows.
     */
    public BoundingBox(VisibleRegion region) {
        // Southwest gives the minimums and northeast the maximums.
        this(region.latLngBounds.southwest.latitude, region.latLngBounds.southwest.longitude,
                region.latLngBounds.northeast.latitude, region.latLngBounds.northeast.longitude);
    }

    public double getMinLatitude() {
        return minLatitude;
    }

    public double getMinLongitude() {
        return minLongitude;
    }

    public double getMaxLatitude() {
        return maxLatitude;
    }

    public double getMaxLongitude() {
        return maxLongitude;
    }

    public boolean isUnbounded() {
        // Exact comparison with 0: a single bound of 0.0001 makes the box bounded.
        return minLatitude == 0 && minLongitude == 0 && maxLatitude == 0 && maxLongitude == 0;
    }

    /**
     * A box that holds no point (and is not the whole map).
     */
    public boolean isEmpty() {
        // Unbounded is checked first, so the all-zero box is never empty. Otherwise equal bounds
        // count as empty, e.g. min and max latitude both 10.
        return !isUnbounded() && (minLatitude >= maxLatitude || minLongitude >= maxLongitude);
    }
}

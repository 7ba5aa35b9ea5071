/*
 * Geometry helpers that convert between Android Location and Google Maps LatLng for map regions.
 * toCenterLocation averages the far-left and near-right corners of the visible region. It adds 360
 * to the east longitude when the region crosses the antimeridian. boundingBoxAround builds a box
 * that reaches the given radius north, south, east and west of a point. It returns the north-west
 * and south-east corners keyed by RegionCorner.
 */
package map.region;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

public final class RegionUtilsKt {

    public static final Location toCenterLocation(VisibleRegion region) {
        // Returns the sum of west and east longitude rather than the midpoint, and the caller
        // halves it. Example: west 170 and east -170 gives 170 + 190 = 360, and half of that is
        // 180.
        Function2<Double, Double, Double> center = new Function2<Double, Double, Double>() {
            @Override
            public Double invoke(Double a, Double b) {
                // корректируем b (восток) относительно a (запад)
                return a + (b < a ? b + 360 : b);
            }
        };
        Location centerLocation = new Location("provider");
        // Latitude needs no wrap handling, so it is a plain average of the northern and southern
        // edges.
        centerLocation.setLatitude(0.5 * (region.farLeft.latitude + region.nearRight.latitude));
        centerLocation.setLongitude(0.5 * center.invoke(region.farLeft.longitude, region.nearRight.longitude));
        return centerLocation;
    }

    public static final HashMap<RegionCorner, LatLng> boundingBoxAround(Location location, float radiusMeters) {
        LatLng latLng = toLatLng(location);
        // Converts degrees to radians for Math.cos. The cosine shrinks the length of a degree of
        // longitude as latitude grows, so deltaLongitude grows toward the poles.
        double latitudeRadians = latLng.latitude / (180.0 / Math.PI);
        double latitudeCos = Math.cos(latitudeRadians);
        // около 111111 метров в градусе широты
        double deltaLatitude = radiusMeters / 111111.0;
        // At 60 degrees latitude cos is 0.5, so 1000 m gives about 0.018 degrees of longitude.
        double deltaLongitude = Math.abs(deltaLatitude / latitudeCos);

        // The box is offset by the same degree deltas on each side. The LatLng constructor clamps
        // latitude to ±90 and wraps longitude into range, so boxes near the poles or the
        // antimeridian are adjusted there.
        LatLng northWest = new LatLng(latLng.latitude + deltaLatitude, latLng.longitude - deltaLongitude);
        LatLng southEast = new LatLng(latLng.latitude - deltaLatitude, latLng.longitude + deltaLongitude);

        // The map always holds exactly two entries, TopLeft and BottomRight.
        HashMap<RegionCorner, LatLng> boundingBoxPoints = new HashMap<>();
        boundingBoxPoints.put(RegionCorner.TopLeft, northWest);
        boundingBoxPoints.put(RegionCorner.BottomRight, southEast);
        return boundingBoxPoints;
    }

    /**
     * Only latitude and longitude are carried over; any other Location data is dropped.
     */
    public static final LatLng toLatLng(Location location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}

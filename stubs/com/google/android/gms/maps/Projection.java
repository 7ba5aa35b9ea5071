// Stand-in for the Google Maps SDK (needs the Play services app, not on these machines): turns map
// points into view pixels and back (Web Mercator, 256-pixel tiles), for the camera and view size
// at the moment it was made.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.graphics.PointF;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final int[] padding;

    Projection(CameraPosition camera, int width, int height, int[] padding) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    static double worldSize(float zoom) {
        return 256.0 * Math.pow(2.0, zoom);
    }

    /** World pixel coordinates of a point at a zoom. */
    static PointF world(LatLng point, float zoom) {
        double size = worldSize(zoom);
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, point.latitude))));
        double x = (point.longitude + 180.0) / 360.0 * size;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new PointF((float) x, (float) y);
    }

    static LatLng fromWorld(double x, double y, float zoom) {
        double size = worldSize(zoom);
        double longitude = x / size * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(latitude, longitude);
    }

    float centerX() {
        return padding[0] + (width - padding[0] - padding[2]) / 2f;
    }

    float centerY() {
        return padding[1] + (height - padding[1] - padding[3]) / 2f;
    }

    /**
     * Package-private and gives a PointF, while the SDK's public toScreenLocation returns a Point
     * and also allows for bearing and tilt.
     */
    PointF toScreen(LatLng point) {
        PointF center = world(camera.target, camera.zoom);
        PointF p = world(point, camera.zoom);
        double size = worldSize(camera.zoom);
        double dx = p.x - center.x;
        // the shorter way round the world
        if (dx > size / 2) dx -= size; else if (dx < -size / 2) dx += size;
        return new PointF((float) (centerX() + dx), centerY() + (p.y - center.y));
    }

    /**
     * Package-private and ignores bearing and tilt, unlike the SDK's public fromScreenLocation.
     */
    LatLng fromScreenLocation(Point point) {
        PointF center = world(camera.target, camera.zoom);
        return fromWorld(center.x + point.x - centerX(), center.y + point.y - centerY(), camera.zoom);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLngBounds bounds = new LatLngBounds(new LatLng(nearLeft.latitude, farLeft.longitude),
                new LatLng(farRight.latitude, nearRight.longitude));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}

// Stand-in for the Google Maps SDK (needs the Play services app, not on these machines): makes camera
// changes: to a point, a zoom, a position, or bounds that should fill the view.
package com.google.android.gms.maps;

import android.graphics.PointF;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((current, width, height) -> position);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((current, width, height) -> new CameraPosition(target, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((current, width, height) -> new CameraPosition(target, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((current, width, height) -> new CameraPosition(current.target, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate((current, width, height) -> new CameraPosition(current.target, current.zoom + 1, current.tilt, current.bearing));
    }

    /** The largest zoom at which the bounds fit in the view less the padding on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, width, height) -> {
            PointF sw = Projection.world(bounds.southwest, 0);
            PointF ne = Projection.world(bounds.northeast, 0);
            double spanX = ne.x - sw.x;
            if (spanX < 0) spanX += 256;
            double spanY = sw.y - ne.y;
            float zoom = current.zoom;
            int w = width - 2 * padding;
            int h = height - 2 * padding;
            // When the view has no room, this falls back to the current zoom, while the Maps SDK
            // throws IllegalStateException if this update is applied before the map view has been
            // laid out.
            if (w > 0 && h > 0) {
                double zx = spanX > 0 ? Math.log(w / spanX) / Math.log(2) : GoogleMap.MAX_ZOOM;
                double zy = spanY > 0 ? Math.log(h / spanY) / Math.log(2) : GoogleMap.MAX_ZOOM;
                zoom = (float) Math.min(zx, zy);
            }
            return new CameraPosition(bounds.getCenter(), zoom, current.tilt, current.bearing);
        });
    }
}

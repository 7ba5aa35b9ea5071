// Stand-in for the Google Maps SDK (needs the Play services app, not on these machines): a view that
// shows a GoogleMap plainly: a background in the map type's colour with the tile grid, the tile
// overlays' images (loaded off the main thread), and the markers' images. Drags pan, double taps
// zoom in, taps click markers or the map; the camera-idle listener hears of every settled move.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerIcons;
import com.google.android.gms.maps.model.TileOverlay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MapView extends FrameLayout {
    private static final ExecutorService TILE_LOADER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "MapView tiles");
        thread.setDaemon(true);
        return thread;
    });
    private static final int[] BACKGROUND = {0xFFEEEEEE, 0xFFF2EFE9, 0xFF3B4A36, 0xFFDDE5CF, 0xFF3B4A36};

    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Set<String> loading = Collections.synchronizedSet(new HashSet<>());
    private final Map<BitmapDescriptor, Bitmap> icons = new HashMap<>();
    private final GestureDetector gestures;
    private boolean scrolling;
    private boolean idlePosted;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setClickable(true);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Panning does not consult UiSettings, unlike the SDK, where turning off scroll
                // gestures stops drags. Pinch zoom, rotation and tilt gestures are not handled at
                // all.
                scrolling = true;
                Projection projection = map.getProjection();
                LatLng target = projection.fromScreenLocation(new Point(Math.round(projection.centerX() + dx),
                        Math.round(projection.centerY() + dy)));
                CameraPosition camera = map.getCameraPosition();
                map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing)));
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!map.getUiSettings().isZoomGesturesEnabled()) return false;
                map.moveCamera(CameraUpdateFactory.zoomIn());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    /**
     * This is empty, as are onResume and onPause, so the map works without these calls, while the
     * SDK's MapView needs its lifecycle methods forwarded before it shows a map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        loading.clear();
    }

    public void onLowMemory() {
        icons.clear();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    void onCameraMoved() {
        invalidate();
        if (!scrolling) postIdle();
    }

    private void postIdle() {
        if (idlePosted) return;
        idlePosted = true;
        post(() -> {
            idlePosted = false;
            if (map.onCameraIdleListener != null) map.onCameraIdleListener.onCameraIdle();
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        postIdle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scrolling) {
            scrolling = false;
            postIdle();
        }
        return handled || super.onTouchEvent(event);
    }

    private void onTap(float x, float y) {
        Projection projection = map.getProjection();
        List<Marker> markers = sortedMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (iconBounds(marker, projection).contains(x, y)) {
                if (map.onMarkerClickListener == null || !map.onMarkerClickListener.onMarkerClick(marker)) {
                    // By default the camera only centres on the marker, while the SDK also opens
                    // the marker's info window.
                    map.moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                }
                return;
            }
        }
        if (map.onMapClickListener != null) {
            map.onMapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    private List<Marker> sortedMarkers() {
        List<Marker> markers = new ArrayList<>(map.markers);
        markers.sort((a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        return markers;
    }

    private Bitmap icon(BitmapDescriptor descriptor) {
        Bitmap icon = icons.get(descriptor);
        if (icon != null) return icon;
        Bitmap bitmap = descriptor != null ? MarkerIcons.bitmap(descriptor) : null;
        int resource = descriptor != null ? MarkerIcons.resource(descriptor) : 0;
        if (bitmap == null && resource != 0) bitmap = BitmapFactory.decodeResource(getResources(), resource);
        if (bitmap == null) bitmap = MarkerIcons.pin(descriptor != null ? MarkerIcons.hue(descriptor) : 0f, getResources().getDisplayMetrics().density);
        icons.put(descriptor, bitmap);
        return bitmap;
    }

    private RectF iconBounds(Marker marker, Projection projection) {
        Bitmap icon = icon(marker.getIcon());
        PointF p = projection.toScreen(marker.getPosition());
        // The icon's bottom centre always sits on the position, and any anchor, rotation or flat
        // setting that the SDK would apply is ignored.
        return new RectF(p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), p.x + icon.getWidth() / 2f, p.y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int type = map.getMapType();
        canvas.drawColor(BACKGROUND[type >= 0 && type < BACKGROUND.length ? type : 1]);
        CameraPosition camera = map.getCameraPosition();
        Projection projection = map.getProjection();
        // Bearing and tilt are not applied when drawing, so the map is always drawn north-up and
        // flat, unlike the SDK.
        int z = (int) Math.floor(camera.zoom);
        int count = 1 << z;
        float tileSize = (float) (256.0 * Math.pow(2.0, camera.zoom - z));
        PointF center = Projection.world(camera.target, z);
        float left = projection.centerX() - center.x * tileSize / 256f;
        float top = projection.centerY() - center.y * tileSize / 256f;
        int firstX = (int) Math.floor(-left / tileSize);
        int lastX = (int) Math.floor((getWidth() - left) / tileSize);
        int firstY = Math.max(0, (int) Math.floor(-top / tileSize));
        int lastY = Math.min(count - 1, (int) Math.floor((getHeight() - top) / tileSize));
        List<TileOverlay> overlays = new ArrayList<>(map.tileOverlays);
        paint.setAlpha(255);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(type == GoogleMap.MAP_TYPE_SATELLITE || type == GoogleMap.MAP_TYPE_HYBRID ? 0x33FFFFFF : 0x22000000);
        for (int x = firstX; x <= lastX; x++) {
            for (int y = firstY; y <= lastY; y++) {
                RectF cell = new RectF(left + x * tileSize, top + y * tileSize, left + (x + 1) * tileSize, top + (y + 1) * tileSize);
                if (type != GoogleMap.MAP_TYPE_NONE) canvas.drawRect(cell, paint);
                int wrappedX = ((x % count) + count) % count;
                for (TileOverlay overlay : overlays) {
                    drawTile(canvas, overlay, wrappedX, y, z, cell);
                }
            }
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : sortedMarkers()) {
            paint.setAlpha(Math.round(Math.max(0f, Math.min(1f, marker.getAlpha())) * 255));
            RectF bounds = iconBounds(marker, projection);
            canvas.drawBitmap(icon(marker.getIcon()), bounds.left, bounds.top, paint);
        }
    }

    private void drawTile(Canvas canvas, final TileOverlay overlay, final int x, final int y, final int z, RectF cell) {
        Bitmap tile = overlay.peek(x, y, z);
        if (tile != null) {
            paint.setAlpha(255);
            canvas.drawBitmap(tile, null, cell, paint);
        } else if (!overlay.isLoaded(x, y, z)) {
            final String key = System.identityHashCode(overlay) + ":" + z + "/" + x + "/" + y;
            if (loading.add(key)) {
                TILE_LOADER.execute(() -> {
                    overlay.tile(x, y, z);
                    loading.remove(key);
                    postInvalidate();
                });
            }
        }
    }
}

// Stand-in for the Google Maps SDK (needs the Play services app, not on these machines): a marker on
// the map; changes redraw the map, remove() takes it off.
package com.google.android.gms.maps.model;

public final class Marker {
    /** What the marker belongs to: told when the marker changes or is removed. */
    public interface Owner {
        void onMarkerChanged(Marker marker);

        void onMarkerRemoved(Marker marker);
    }

    private static int nextId;

    private final String id;
    private final Owner owner;
    private final LatLng position;
    private String snippet;
    private final BitmapDescriptor icon;
    private float alpha;
    private final float zIndex;

    public Marker(Owner owner, MarkerOptions options) {
        synchronized (Marker.class) {
            this.id = "m" + nextId++;
        }
        this.owner = owner;
        this.position = options.position;
        // The options' title is not kept, and unlike the SDK, position, icon and z-index cannot be
        // changed after creation.
        this.snippet = options.snippet;
        this.icon = options.icon;
        this.alpha = options.alpha;
        this.zIndex = options.zIndex;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAlpha() {
        return alpha;
    }

    /** Also the property that the fade-in animations of the app drive. */
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        owner.onMarkerChanged(this);
    }

    public float getZIndex() {
        return zIndex;
    }

    public void remove() {
        owner.onMarkerRemoved(this);
    }
}

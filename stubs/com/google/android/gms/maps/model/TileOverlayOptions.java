// Stand-in for the Google Maps SDK (needs the Play services app, not on these machines): a tile layer
// to add to the map.
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {
    TileProvider tileProvider;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }
}

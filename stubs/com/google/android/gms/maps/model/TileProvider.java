// Stand-in for the Google Maps SDK (needs the Play services app, not on these machines): gives the
// tile image for tile x, y at a zoom; NO_TILE where there is none, null while it is not there yet.
package com.google.android.gms.maps.model;

public interface TileProvider {
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}

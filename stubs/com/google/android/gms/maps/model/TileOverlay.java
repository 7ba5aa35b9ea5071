// Stand-in for the Google Maps SDK (needs the Play services app, not on these machines): a tile layer
// on the map; it keeps the tiles it has drawn until it is removed.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;
import java.util.Map;

public final class TileOverlay {
    /** What the overlay belongs to: told when the overlay is removed. */
    public interface Owner {
        void onTileOverlayRemoved(TileOverlay overlay);
    }

    private static final Bitmap MISSING = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);

    private final Owner owner;
    private final TileProvider provider;
    private final Map<String, Bitmap> tiles = new HashMap<>();

    public TileOverlay(Owner owner, TileOverlayOptions options) {
        this.owner = owner;
        this.provider = options.tileProvider;
    }

    /** The tile image, asking the provider the first time (it may block); null where the provider has none. */
    public synchronized Bitmap tile(int x, int y, int zoom) {
        String key = zoom + "/" + x + "/" + y;
        Bitmap bitmap = tiles.get(key);
        if (bitmap == null) {
            Tile tile = provider != null ? provider.getTile(x, y, zoom) : null;
            if (tile == null) return null;
            Bitmap decoded = tile.data != null ? BitmapFactory.decodeByteArray(tile.data, 0, tile.data.length) : null;
            bitmap = decoded != null ? decoded : MISSING;
            // Cached tiles are never dropped here, while the SDK's TileOverlay offers
            // clearTileCache to have them fetched again.
            tiles.put(key, bitmap);
        }
        return bitmap == MISSING ? null : bitmap;
    }

    /** The tile image if the provider was already asked for it (null where it has none or was not asked). */
    public synchronized Bitmap peek(int x, int y, int zoom) {
        Bitmap bitmap = tiles.get(zoom + "/" + x + "/" + y);
        return bitmap == MISSING ? null : bitmap;
    }

    public synchronized boolean isLoaded(int x, int y, int zoom) {
        return tiles.containsKey(zoom + "/" + x + "/" + y);
    }

    public void remove() {
        owner.onTileOverlayRemoved(this);
    }
}

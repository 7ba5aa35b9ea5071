/*
 * Wraps a map tile with an enabled flag so the pair can serve as a hash key; two keys are equal
 * only when both the tile and the flag match.
 */
package app.map2;

import java.io.File;

import org.mapsforge.core.model.Tile;

public class TileKey {
    public final Tile tile;
    public final boolean enabled;

    public TileKey(final Tile tile, final boolean enabled) {
        if (tile == null) {
            throw new IllegalArgumentException("tile must not be null");
        }
        this.tile = tile;
        this.enabled = enabled;
        String key =  buildKey(tile.zoomLevel, tile.tileX, tile.tileY);

    }



    /**
     * Joins zoom, x and y with the platform separator; for example, zoom 12, x 4023 and y 2567
     * give 12/4023/2567 on Unix.
     */
    private static String buildKey(byte zoomLevel, long tileX, long tileY) {
        return String.valueOf(zoomLevel) + File.separatorChar + tileX + File.separatorChar + tileY;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TileKey)) {
            return false;
        }

        TileKey other = (TileKey) obj;
        return enabled == other.enabled && tile.equals(other.tile );
    }

    @Override
    public int hashCode() {
        // Uses the tile alone, so keys that differ only in enabled share a hash but still compare
        // unequal.
        return tile.hashCode();
    }
}

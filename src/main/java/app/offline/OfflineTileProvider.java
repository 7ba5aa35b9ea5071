/*
 * Google Maps tile provider that serves PNG tiles from map/zoom/x/y.png under the app's data
 * directory. When a tile file is missing, it moves up one zoom level at a time and halves the
 * coordinates, stopping at a found file or at the coverage zoom from AppPrefs. A tile found at a
 * lower zoom is cropped to the part that covers the requested tile. Missing coverage yields
 * NO_TILE.
 */
package app.offline;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import nz.co.zenteto.GeoZoneApplication;

import app.config.AppPrefs;

public class OfflineTileProvider implements TileProvider {

    private Context context;

    public OfflineTileProvider(Context context) {
        this.context = context;
    }

    /**
     * Appends /map to the app's data directory and creates the directory if it is absent; throws
     * when the package lookup fails.
     */
    public static String getOfflineMapDirectory(Context context) throws PackageManager.NameNotFoundException {
        String dir = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.dataDir;
        dir += "/map";

        File d = new File(dir);
        if(!d.exists()) {
            d.mkdirs();
        }

        return dir;
    }

    private String getTilePath(int x, int y, int zoom) {
        String dir = null;
        try {
            // Uses the application-wide context rather than the context field.
            dir = OfflineTileProvider.getOfflineMapDirectory(GeoZoneApplication.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String path = dir + "/" + zoom + "/" + x + "/" + y + ".png";
        return path;
    }

    /**
     * Reads the whole file in 16 KiB chunks. Returns null when the file is missing, reading fails
     * or memory runs out, and getTile treats null as a signal to try the parent tile.
     */
    private byte[] readTileBytes(int x, int y, int zoom) {
        byte[] bytes = null;
        InputStream inputStream = null;
        ByteArrayOutputStream buffer = null;

        try {
            inputStream = new FileInputStream(getTilePath(x, y, zoom));

            buffer = new ByteArrayOutputStream();
            int nRead;
            byte[] data = new byte[16384];

            while ((nRead = inputStream.read(data, 0, data.length)) != -1) {
                buffer.write(data, 0, nRead);
            }

            buffer.flush();

            bytes = buffer.toByteArray();
        } catch(OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IOException e) {
            if(e instanceof FileNotFoundException) {
            }
        } finally {
            // Both streams are closed quietly, so a close failure never replaces the result.
            if(inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {

                }
            }
            if(buffer != null) {
                try {
                    buffer.close();
                } catch (Exception e) {

                }
            }
        }

        return bytes;
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        // Lowest zoom level the fallback may reach; the requested zoom is always tried once, even
        // below this value.
        int cover = AppPrefs.getMapCoverageZoom(context);

        byte[] data = null;
        int iteration = 0;
        int tx = x;
        int ty = y;

        while(data == null) {
            data = readTileBytes(tx, ty, zoom - iteration);

            if(data == null) {
                iteration++;
                // Example: zoom 15 with coverage 13 tries levels 15, 14 and 13, then returns
                // NO_TILE because the next level would be 12.
                if(cover > zoom - iteration) {
                    // Out of coverage range
                    return TileProvider.NO_TILE;
                }

                // Go 1 zoom up
                tx >>= 1;
                ty >>= 1;
            }
        }

        if(iteration > 0) {
            // Crop the part of the lower-zoom tile that covers the requested tile
            Bitmap fullBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            // Example: x=101, y=203 at zoom 15, found at zoom 14, gives iteration 1, so a
            // 256-pixel parent yields a 128-pixel square. The low bits 1 and 1 place it at offset
            // 128,128. Math.max keeps the size at least 1 when the shift would reach 0.
            int tileSize = Math.max(1, fullBitmap.getWidth() >> iteration);
            int scaledX = x & ((1 << iteration) - 1);
            int scaledY = y & ((1 << iteration) - 1);
            // Offsets are computed in long so the multiplication cannot overflow before the shift.
            Bitmap croppedBitmap = Bitmap.createBitmap(
                    fullBitmap, (int) (((long) scaledX * fullBitmap.getWidth()) >> iteration),
                    (int) (((long) scaledY * fullBitmap.getWidth()) >> iteration), tileSize, tileSize);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            data = stream.toByteArray();
        }

        return new Tile(256, 256, data);
    }
}

/*
 * Renders map tiles offline from the device's Mapsforge .map files and serves them as PNG data
 * through the TileProvider interface. The constructor loads the files found by OfflineMapChecker
 * into one MultiMapDataStore, builds a DatabaseRenderer with in-memory tile and label caches, and
 * starts a thread that parses the render theme from assets. getTile then renders each requested x,
 * y and zoom tile with that store, theme and display model. It returns NO_TILE when nothing can be
 * produced.
 */
package nz.co.zenteto.app_component.map.offline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;

import nz.co.zenteto.GeoZoneApplication;

import org.mapsforge.core.graphics.TileBitmap;
import org.mapsforge.map.android.graphics.AndroidGraphicFactory;
import org.mapsforge.map.android.rendertheme.AssetsRenderTheme;
import org.mapsforge.map.android.util.AndroidUtil;
import org.mapsforge.map.datastore.MultiMapDataStore;
import org.mapsforge.map.layer.cache.InMemoryTileCache;
import org.mapsforge.map.layer.labels.TileBasedLabelStore;
import org.mapsforge.map.layer.renderer.DatabaseRenderer;
import org.mapsforge.map.layer.renderer.RendererJob;
import org.mapsforge.map.model.DisplayModel;
import org.mapsforge.map.reader.MapFile;
import org.mapsforge.map.reader.header.MapFileException;
import org.mapsforge.map.rendertheme.rule.RenderThemeFuture;

public class OfflineTileProvider implements TileProvider {

    private DatabaseRenderer mapRenderer;
    /**
     * RETURN_ALL combines data from every added file that covers a tile.
     */
    private MultiMapDataStore mapDataStore = new MultiMapDataStore(MultiMapDataStore.DataPolicy.RETURN_ALL);
    private DisplayModel displayModel = new DisplayModel();
    private RenderThemeFuture jobQueue = null;

    public OfflineTileProvider(Context pContext) {

        OfflineMapChecker.MapFileInfo[] maps = new OfflineMapChecker().getMapFiles(pContext, true);

        // Files that vanished or fail to open as map files are skipped, so the store may hold
        // fewer files than were found.
        for (int i=0;i<maps.length;i++) {
            try {
                mapDataStore.addMapDataStore(new MapFile(maps[i].getFile()), false, false);
            } catch (FileNotFoundException e) {
            } catch (MapFileException e) {
            }
        }

        // AndroidGraphicFactory.createInstance must run before this provider is built.
        if (AndroidGraphicFactory.INSTANCE == null) {
            throw new RuntimeException("Need to initialize the AndroidGraphicFactory.INSTANCE via AndroidGraphicFactory.createInstance(context);");
        }

        // Mapsforge sizes the cache from the screen and tile size. The same count also bounds the
        // label store.
        int cache = AndroidUtil.getMinimumCacheSize(pContext, this.displayModel.getTileSize(), 1.2, 1);

        this.mapRenderer = new DatabaseRenderer(this.mapDataStore, AndroidGraphicFactory.INSTANCE, new InMemoryTileCache(cache),
                new TileBasedLabelStore(cache), true, true, null);

        AssetsRenderTheme theme = null;

        try {
            // A theme load failure is printed and construction continues.
            theme = new AssetsRenderTheme(GeoZoneApplication.getContext().getAssets(), "renderthemes/", "rendertheme-default.xml");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // RenderThemeFuture parses the theme on its own thread. Rendering waits on this future, so
        // the first tiles can block until parsing ends.
        jobQueue = new RenderThemeFuture(AndroidGraphicFactory.INSTANCE, theme, displayModel);
        new Thread(jobQueue).start();
    }

    @Override
    public synchronized Tile getTile(int x, int y, int zoomLevel) {

            org.mapsforge.core.model.Tile mapTile = new org.mapsforge.core.model.Tile(x, y, (byte) zoomLevel, displayModel.getTileSize());
            Bitmap tileBitmap = Bitmap.createBitmap(displayModel.getTileSize(), displayModel.getTileSize(), Bitmap.Config.RGB_565);
            ByteArrayOutputStream pngData = null;

            try {
                // The job renders the whole tile opaque, not labels only, with a 0.7 text scale.
                RendererJob job = new RendererJob(mapTile, mapDataStore, jobQueue, displayModel, 0.7f, false, false);
                TileBitmap tile = (TileBitmap) mapRenderer.executeJob(job);
                if (tile == null) {
                    // A null render result is reported as NO_TILE, so the map shows nothing for
                    // that tile.
                    return NO_TILE;
                }

                tileBitmap = AndroidGraphicFactory.getBitmap(tile);

                pngData = null;
                try {
                    pngData = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    tileBitmap.compress(Bitmap.CompressFormat.PNG, 100, pngData);

                    // The Tile carries the width, the height and the encoded PNG bytes.
                    return new Tile(tileBitmap.getWidth(), tileBitmap.getHeight(), pngData.toByteArray());
                } catch (Exception e) {

                } finally {
                    if (pngData != null) {
                        try {
                            pngData.close();
                        } catch (Throwable t) {
                        }
                    }
                }
            } catch (Exception e) {
                tileBitmap.eraseColor(Color.YELLOW);
                // Any exception from rendering ends in NO_TILE for this request.
                return NO_TILE;
            }


        // Reached when PNG encoding throws inside the inner try.
        return NO_TILE;
    }
}

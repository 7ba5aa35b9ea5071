/*
 * Robolectric tests for the offline maps list that use a StubServer started and stopped around
 * each test, because the failure test stops it midway. openOfflineMaps marks the external file
 * folders mounted, starts the app and opens the settings activity. click finds a row by label
 * prefix, clicks it, and runs any downloader service by hand, because Robolectric only records
 * started services. find searches the direct children of the activity's layout root for a view of
 * the given type.
 */
package nz.co.zenteto.app_component.map.offline;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.offlinemap.TileProviderFactory;
import nz.co.zenteto.AppStart;
import nz.co.zenteto.app_component.map.offline.filedownloader.FileDownloaderService;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The offline maps list (download, manage) and the offline map type. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflineMapsTest {

    @Before
    public void server() throws Exception {
        StubServer.start();
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private OfflineMapSettingsActivity openOfflineMaps() throws Exception {
        // A device reports its external files folder mounted; Robolectric leaves the state unset.
        for (java.io.File dir : RuntimeEnvironment.getApplication().getExternalFilesDirs(null)) {
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(dir, android.os.Environment.MEDIA_MOUNTED);
        }
        AppStart.launch();
        // setup drives the activity through create, start and resume before the list is settled.
        OfflineMapSettingsActivity activity = Robolectric.buildActivity(OfflineMapSettingsActivity.class).setup().get();
        AppStart.settle(20);
        return activity;
    }

    /** Clicks the row whose label starts with the text and runs the download service it starts. */
    private static void click(OfflineMapSettingsActivity activity, String label) throws Exception {
        ListView list = find(activity, ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The first row whose text starts with the label wins. So "Wellington (" picks the
            // installed row and not the "Wellington — download" row.
            if (list.getAdapter().getItem(i).toString().startsWith(label)) {
                // Clicks with no view, passing i as both position and id.
                list.performItemClick(null, i, i);
                Intent started;
                // Drains every recorded service start. Only FileDownloaderService is run (created,
                // then started with flags 0 and start id 1), and other starts are dropped.
                while ((started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                    if (started.getComponent().getClassName().equals(FileDownloaderService.class.getName())) {
                        Robolectric.buildService(FileDownloaderService.class, started).create().startCommand(0, 1);
                    }
                }
                AppStart.settle(30);
                return;
            }
        }
        // A missing label fails the test instead of passing silently.
        throw new AssertionError("no row " + label);
    }

    private static <T> T find(OfflineMapSettingsActivity activity, Class<T> type) {
        // Only the direct children of the layout root are searched, and the first of the given
        // type is returned. A nested list or text view would not be found.
        android.view.ViewGroup content = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) return type.cast(content.getChildAt(i));
        }
        throw new AssertionError("no " + type);
    }

    @Test
    public void mapDownloadedRenderedAndDeleted() throws Exception {
        OfflineMapSettingsActivity activity = openOfflineMaps();
        // Two rows are shown before anything is downloaded.
        assertEquals(2, find(activity, ListView.class).getAdapter().getCount());

        click(activity, "Wellington — download");
        // After the download one map file exists, and the first row reads as installed.
        assertEquals(1, new OfflineMapChecker().getMapFiles(activity, true).length);
        assertTrue(find(activity, ListView.class).getAdapter().getItem(0).toString().contains("installed"));

        // The provider is built after the download so that it can read the new file. It is settled
        // before a tile is asked for.
        TileProvider offline = new TileProviderFactory(activity).createTileProvider();
        AppStart.settle(10);
        // Asks for tile x 4036, y 2564 at zoom 12. Getting back anything other than NO_TILE, 256
        // pixels wide, shows the downloaded file is rendered.
        Tile tile = offline.getTile(4036, 2564, 12);
        assertNotSame(TileProvider.NO_TILE, tile);
        assertEquals(256, tile.width);

        // Clicking the installed row deletes the map, leaving no map files.
        click(activity, "Wellington (");
        assertEquals(0, new OfflineMapChecker().getMapFiles(activity, true).length);
    }

    @Test
    public void failedDownloadReported() throws Exception {
        OfflineMapSettingsActivity activity = openOfflineMaps();
        // The server is stopped before the click, so the download fails. The failure message is
        // the first TextView among the root's direct children.
        StubServer.stop();
        click(activity, "North Island — download");
        assertEquals("North Island could not be downloaded.", find(activity, TextView.class).getText().toString());
        assertEquals(0, new OfflineMapChecker().getMapFiles(activity, true).length);
    }
}

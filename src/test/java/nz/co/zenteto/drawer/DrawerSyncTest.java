/*
 * Checks that the drawer's sync-now entry refreshes the last-sync line. A week-old last-seen time
 * is written through PollStatusDao and must show in the line. Tapping the sync row follows, and a
 * poll is then run by calling SyncService's private createLocationIntent and onHandleWork by
 * reflection, as the job scheduler would. The test then waits until the poll time stored in
 * AppPrefs is at least the time of the request. The line must then show today's date in the
 * default date format.
 */
package nz.co.zenteto.drawer;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.time.Duration;
import java.util.Date;

import app.config.AppPrefs;
import app.dao.PollStatusDao;
import app.favourites.SyncRecord;
import nz.co.zenteto.AppStart;
import nz.co.zenteto.R;
import nz.co.zenteto.app_component.map.DrawerContentFragment;
import nz.co.zenteto.data_and_sync.sync.SyncService;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer's sync now and last-sync line. Its own class: a second app start in one JVM stores no user
 * session (AppPrefs user id 0), so its poll gets 401; this test needs to be the JVM's first start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerSyncTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void syncNowUpdatesLastSyncLine() throws Exception {
        // The drawer fragment comes from DrawerTest's drawer() helper.
        DrawerContentFragment drawer = DrawerTest.drawer();
        TextView line = drawer.requireView().findViewById(R.id.tvSyncLast);
        PollStatusDao status = new PollStatusDao(drawer.requireContext());
        SyncRecord lastWeek = status.getStatus();
        // 7 × 86400000 ms is seven days, so the line must move from a week ago to today.
        lastWeek.setLastSeen(new Date(System.currentTimeMillis() - 7 * 86400000L));
        status.setStatus(lastWeek);
        // Idling the main looper for two seconds lets the drawer show the changed status before
        // the first check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(drawer.getString(R.string.sync_last, lastWeek.getLastSeenText()), line.getText().toString());
        drawer.requireView().findViewById(R.id.syncLayout).performClick();
        AppStart.settle(3);
        // the poll the click enqueued, run as the job scheduler runs SyncService's work
        SyncService service = Robolectric.buildService(SyncService.class).create().get();
        // Both methods are private and made accessible; the intent is built with a null location,
        // as a poll with no location fix.
        Method intent = SyncService.class.getDeclaredMethod("createLocationIntent", Context.class, Location.class);
        Method work = SyncService.class.getDeclaredMethod("onHandleWork", Intent.class);
        intent.setAccessible(true);
        work.setAccessible(true);
        // The time is taken before the work runs, so any poll that completes afterwards stores a
        // time at least this large.
        long asked = System.currentTimeMillis();
        work.invoke(service, intent.invoke(null, service, null));
        // Waits up to 100 settles for the poll to store its time; a poll still not done leaves the
        // old line and fails the assertion below.
        for (int i = 0; i < 100 && AppPrefs.getLastPollTime(service) < asked; i++) AppStart.settle(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(drawer.getString(R.string.sync_last, DateFormat.getDateInstance().format(new Date())), line.getText().toString());
    }
}

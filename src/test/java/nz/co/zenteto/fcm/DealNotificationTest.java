/*
 * A poll is sent for a fed position against the stub server, which stores the deals around it. The
 * notification service's work is then run by hand, as the job scheduler would hand it over. The
 * test checks that exactly one notification is posted and that deal 7001 is marked as having
 * notified the user. The server runs for the whole class.
 */
package nz.co.zenteto.fcm;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dao.DealDao;
import app.notification.action.NotificationActions;
import app.poll.PollSync;
import nz.co.zenteto.AppStart;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A poll from a fed position brings the deals around it; the notification work the poll enqueues posts the deal notification. */
@RunWith(RobolectricTestRunner.class)
public class DealNotificationTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Test
    public void dealNearAFedPositionRaisesItsNotification() throws Exception {
        AppStart.launch();
        Context app = RuntimeEnvironment.getApplication();
        Location here = new Location("gps");
        here.setLatitude(-41.2947);
        here.setLongitude(174.7757);
        // The poll must not return 1; it has to run before the service, which reads the deals the
        // poll stored.
        assertNotEquals(1, new PollSync().sendPoll(app, here));

        // The work the poll enqueued, as the job scheduler hands it to the service.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // onHandleWork is called directly with the DEAL_ACTION type extra instead of waiting for a
        // scheduler; the NotificationManager shadow then lists what was posted.
        service.onHandleWork(new Intent(app, NotificationService.class).putExtra("notification_type", NotificationActions.DEAL_ACTION));
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size());
        assertTrue(new DealDao(app).findById(7001).hasNotifiedUser());
    }
}

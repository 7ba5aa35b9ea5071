/*
 * One long Robolectric test drives the app's background entry points the way Android delivers
 * them: broadcasts to receivers, service start commands carrying push messages, simulated location
 * fixes, notification taps and link intents. The steps share one app start and run in a fixed
 * order because later steps need state left by earlier ones, such as the user registered at start,
 * the fences registered by the first background fix, and the seen date set on exit. After
 * settling, each step checks the notification manager, StubServer's stored data, AppPrefs or the
 * intent an activity started. JobRunner is installed as a shadow.
 */
package nz.co.zenteto;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.startup.InitializationProvider;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.AppPrefs;
import app.navigation5.ActivityRoutes;
import app.suggestion.SuggestionDao;
import nz.co.zenteto.app_component.deals.details.DealActivity;
import nz.co.zenteto.app_component.profile.ProfileActivity;
import nz.co.zenteto.fcm.GeozoneFCMService;
import nz.co.zenteto.data_and_sync.sync.PollWakefulReceiver;
import nz.co.zenteto.midnight_alarm.UserEventAlarmReceiver;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages, token refresh, notifications, geofences, location tracking, alarms and deep links. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = JobRunner.class)
public class BackgroundTest {
    /** Cuba Street: only the Cuba Street Eatery deal (7001) lies within the deal radius of a point this far west. */
    private static final double[] WEST_OF_CUBA = {-41.2947, 174.56};
    /** A kilometre from Te Papa: inside the fence of suggestion 8001 (5 km), outside its inner radius (100 m). */
    private static final double[] NEAR_TE_PAPA = {-41.2905, 174.77};
    /** Six kilometres from Te Papa, outside that fence. */
    private static final double[] OUTSIDE_TE_PAPA = {-41.2905, 174.71};
    /** Seven kilometres from Te Papa, outside that fence, and near enough the fix it was registered at to keep it. */
    private static final double[] LEFT_TE_PAPA = {-41.2905, 174.70};

    /**
     * Set before each test, because each Robolectric test has its own application.
     */
    private Application app;
    /**
     * Every activity the test opened, so that background() can pause and stop all of them.
     */
    private final List<Activity> started = new ArrayList<>();

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void grant() {
        app = RuntimeEnvironment.getApplication();
        // Grants fine, coarse and background location and notification posting up front.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
    }

    private static Location at(double[] where) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(where[0]);
        location.setLongitude(where[1]);
        location.setAccuracy(10f);
        // Each call builds a new fix stamped with the current time on both clocks, so later fixes
        // are newer than earlier ones.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private void feed(double[] where) throws InterruptedException {
        // Delivers the fix to the listeners registered with LocationManager, then settles for two
        // seconds.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(at(where));
        AppStart.settle(20);
    }

    /** The app started at a position, its terms accepted as a user accepts them. */
    private void start(double[] where) throws Exception {
        // the manifest's androidx.startup provider, which the device creates with the process
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // Set before launch, so this position is already known when the start-up poll runs; the
        // deal check that follows relies on it.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(at(where));
        Activity activity = AppStart.launch();
        started.add(activity);
        // Unlike toMainScreen, these clicks are not guarded, so the terms and the walkthrough must
        // show on this first start.
        activity.findViewById(R.id.btAgree).performClick();
        AppStart.settle(30);
        ViewPager2 pages = activity.findViewById(R.id.walkthroughPager);
        pages.setCurrentItem(pages.getAdapter().getItemCount() - 1, false);
        AppStart.settle(5);
        activity.findViewById(R.id.btnWalkthroughDone).performClick();
        AppStart.settle(30);
    }

    /** Leaves the app as the home button does: its activities stop, the process goes to the background. */
    private void background() throws InterruptedException {
        for (Activity activity : started) {
            // Pause then stop, the order the platform uses when Home is pressed.
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
        }
        // Advancing the looper clock two seconds runs delayed main-thread posts before the
        // real-time settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppStart.settle(30);
    }

    /** A manual poll, as the poll alarm's receiver takes it: it uploads the events recorded. */
    private void poll() throws InterruptedException {
        // The receiver reads the ACTION_POLL action and the POLL_REASON extra; MANUAL is the
        // reason given.
        app.sendBroadcast(new Intent(app, PollWakefulReceiver.class).setAction("ACTION_POLL").putExtra("POLL_REASON", "MANUAL"));
        AppStart.settle(30);
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** Taps a notification: the activity its intent names is started with it; returns what that activity starts. */
    private Intent tap(Notification notification) throws Exception {
        // A content intent may hold a back stack; the last saved intent is the one shown on top.
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        Intent intent = intents[intents.length - 1];
        Activity opened = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        started.add(opened);
        AppStart.settle(20);
        // The check uses what the opened activity starts in turn, so a launcher that forwards to
        // its target is followed one step.
        return shadowOf(opened).getNextStartedActivity();
    }

    private static String extras(Intent intent) {
        StringBuilder text = new StringBuilder();
        Bundle extras = intent.getExtras();
        // Joins key=value pairs, so an assertion message lists every extra.
        for (String key : extras.keySet()) text.append(key).append('=').append(extras.get(key)).append(' ');
        return text.toString();
    }

    /**
     * One app run through every background job. The app keeps its databases in static singletons, which
     * outlive a test's application under Robolectric, so the jobs share one start: each step is one job.
     */
    @Test
    public void backgroundJobsFromTheirAndroidEntries() throws Exception {
        start(WEST_OF_CUBA);
        NotificationManager manager = app.getSystemService(NotificationManager.class);

        // the start's poll brings the one deal in range; its notification opens the deal
        Notification deal = shadowOf(manager).getNotification(3331);
        // The message is the full notification list, so a failure shows what was raised instead.
        assertNotNull(String.valueOf(notifications()), deal);
        Intent opened = tap(deal);
        assertEquals(DealActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(extras(opened), extras(opened).contains("7001"));

        // a push message for a POI; its notification opens the POI
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("type", "POI").putExtra("poi_id", "1001").putExtra("alert", "Te Papa tonight");
        // create then startCommand delivers the intent to the service as the system would.
        Robolectric.buildService(GeozoneFCMService.class, message).create().startCommand(0, 1);
        AppStart.settle(20);
        // The POI message's notification is looked up by its id and must open ProfileActivity for
        // POI 1001.
        opened = tap(shadowOf(manager).getNotification(3334));
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(extras(opened), extras(opened).contains("1001"));

        // a new push token re-registers the user on the server
        Intent token = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-after-refresh");
        Robolectric.buildService(GeozoneFCMService.class, token).create().startCommand(0, 1);
        AppStart.settle(20);
        // The server's record of this user must now begin with the new token; startsWith allows
        // anything after it.
        String address = StubServer.backend().user(AppPrefs.getUserId(app)).optString("notification_address");
        assertTrue(address, address.startsWith("token-after-refresh"));

        // the midnight alarm records its event, which the next poll uploads
        app.sendBroadcast(new Intent(app, UserEventAlarmReceiver.class));
        AppStart.settle(10);
        // The alarm's event stays local until a poll, so the uploads are read only after poll().
        poll();
        assertTrue(String.valueOf(StubServer.backend().uploads("user_event")).contains("midnight_location"));

        // the finish-all broadcast finishes an open activity
        Intent favourites = ActivityRoutes.INSTANCE.getFavourites().createIntent(app);
        Activity open = Robolectric.buildActivity(
                Class.forName(favourites.getComponent().getClassName()).asSubclass(Activity.class), favourites).setup().get();
        started.add(open);
        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(new Intent("nz.co.zenteto.FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION").setPackage(app.getPackageName()));
        AppStart.settle(5);
        // isFinishing shows that the open activity called finish in response to the broadcast.
        assertTrue(open.isFinishing());

        // in the background, fed positions reach the tracking chain
        background();
        // With every activity stopped, the fix goes through the tracking chain and is stored as
        // the last tracked location.
        feed(OUTSIDE_TE_PAPA);
        assertEquals(OUTSIDE_TE_PAPA[1], AppPrefs.getLastTrackedLocation(app).getLongitude(), 1e-6);
        // the fix registers the fences of the suggestions near it
        assertEquals(OUTSIDE_TE_PAPA[1], AppPrefs.getLastGeofenceLocation(app).getLongitude(), 1e-6);

        // entering the fence of suggestion 8001 raises its notification, which opens the suggestion
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        // Each later fix follows eleven minutes of looper time, and the later steps rely on that
        // gap.
        feed(NEAR_TE_PAPA);
        // The notification is looked up by its tag and the suggestion id 8001.
        Notification suggestion = shadowOf(manager).getNotification("3333", 8001);
        assertNotNull(String.valueOf(notifications()), suggestion);
        Intent[] intents = shadowOf(suggestion.contentIntent).getSavedIntents();
        // The tap intent is built into SuperLauncherActivity directly, and the controller is kept
        // so the activity can be paused and stopped later.
        ActivityController<SuperLauncherActivity> suggested = Robolectric.buildActivity(SuperLauncherActivity.class, intents[intents.length - 1]).setup();
        FragmentActivity shown = suggested.get();
        AppStart.settle(20);
        // The suggestion shows as a bottom sheet fragment, found by name among all nested
        // fragments.
        assertTrue(shown(shown), shown(shown).contains("SuggestionDetailBottomSheet"));
        // leaving the fence records the seen date and uploads the exit; back within the cooldown, no notification
        suggested.pause().stop();
        // With the launcher stopped and the notifications cleared, the later null check sees only
        // notifications raised afterwards.
        manager.cancelAll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        feed(LEFT_TE_PAPA);
        // Leaving the fence sets the seen date locally; the exit event waits for the next poll to
        // be uploaded.
        assertNotNull(new SuggestionDao(app).getSuggestionById(8001).getSeenDate());
        poll();
        assertTrue(String.valueOf(StubServer.backend().uploads("user_event")).contains("geofence_exited"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        feed(NEAR_TE_PAPA);
        // Back inside the fence within the cooldown, no notification is raised for 8001.
        assertNull(String.valueOf(notifications()), shadowOf(manager).getNotification("3333", 8001));

        // an app link opens the launcher through its link alias at the POI; a dynamic link given to the
        // open launcher opens its deal, once
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.roadtrip.example/app/poi?id=1002")).setPackage(app.getPackageName());
        // The link resolves to an activity alias whose target is SuperLauncherActivity, so the
        // manifest's link filter is checked too.
        assertEquals(SuperLauncherActivity.class.getName(), app.getPackageManager().resolveActivity(link, 0).activityInfo.targetActivity);
        // The launcher gets the link as its start intent and forwards it to ProfileActivity for
        // POI 1002.
        ActivityController<SuperLauncherActivity> launcher = Robolectric.buildActivity(SuperLauncherActivity.class, link).setup();
        AppStart.settle(20);
        opened = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(extras(opened), extras(opened).contains("1002"));
        // newIntent hands the dynamic link to the running launcher; the deal link travels encoded
        // in its link parameter.
        launcher.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.dynamic_link_host)
                + "/?apn=" + app.getPackageName() + "&link=" + Uri.encode("https://www.roadtrip.example/app/deal?id=7001"))));
        AppStart.settle(20);
        opened = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(DealActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(extras(opened), extras(opened).contains("7001"));
        // Nothing else was started, so the dynamic link opened the deal exactly once.
        assertNull(shadowOf(launcher.get()).getNextStartedActivity());
    }

    /**
     * Unlike AppStart.shown, lists every fragment name, hidden ones included, separated by spaces.
     */
    static String shown(FragmentActivity activity) {
        StringBuilder names = new StringBuilder();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) collect(f, names);
        return names.toString();
    }

    /**
     * Pre-order walk: each fragment's name comes before its children's names.
     */
    private static void collect(Fragment fragment, StringBuilder names) {
        names.append(fragment.getClass().getName()).append(' ');
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) collect(child, names);
    }
}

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
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import app.config.AppPrefs;
import app.navigation5.ActivityRoutes;
import nz.co.zenteto.app_component.deals.details.DealActivity;
import nz.co.zenteto.app_component.profile.ProfileActivity;
import nz.co.zenteto.fcm.GeozoneFCMService;
import nz.co.zenteto.midnight_alarm.UserEventAlarmReceiver;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

    private Application app;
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
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
    }

    private static Location at(double[] where) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(where[0]);
        location.setLongitude(where[1]);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private void feed(double[] where) throws InterruptedException {
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(at(where));
        AppStart.settle(20);
    }

    /** The app started at a position, its terms accepted as a user accepts them. */
    private Activity start(double[] where) throws Exception {
        // the manifest's androidx.startup provider, which the device creates with the process
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(at(where));
        Activity activity = AppStart.launch();
        activity.findViewById(R.id.btAgree).performClick();
        AppStart.settle(30);
        ViewPager2 pages = activity.findViewById(R.id.walkthroughPager);
        pages.setCurrentItem(pages.getAdapter().getItemCount() - 1, false);
        AppStart.settle(5);
        activity.findViewById(R.id.btnWalkthroughDone).performClick();
        AppStart.settle(30);
        return activity;
    }

    /** Leaves the app as the home button does: its activities stop, the process goes to the background. */
    private static void background(Activity activity) throws InterruptedException {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppStart.settle(30);
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** Taps a notification: the activity its intent names is started with it; returns what that activity starts. */
    private Intent tap(Notification notification) throws Exception {
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        Intent intent = intents[intents.length - 1];
        Activity opened = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        AppStart.settle(20);
        System.out.println("DBG tap " + java.util.Arrays.toString(intents) + " " + extras(intent) + " shown=" + shown((FragmentActivity) opened));
        return shadowOf(opened).getNextStartedActivity();
    }

    private static String extras(Intent intent) {
        StringBuilder text = new StringBuilder();
        Bundle extras = intent.getExtras();
        for (String key : extras.keySet()) text.append(key).append('=').append(extras.get(key)).append(' ');
        return text.toString();
    }

    @Test
    public void dealNearbyAfterPollNotifiesAndTapOpensTheDeal() throws Exception {
        start(WEST_OF_CUBA);
        System.out.println("DBG deals " + new app.dao.DealDao(app).findNotNotifiedInRange() + " all=" + new app.dao.DealDao(app).countUnclaimedInRange() + " terms=" + AppPrefs.hasAcceptedTerms(app) + " user=" + AppPrefs.getUserId(app));
        Notification deal = notifications().stream()
                .filter(n -> n.getChannelId().equals("deal") || "notification_group_deal".equals(n.getGroup()))
                .findFirst().orElse(null);
        assertNotNull(String.valueOf(notifications()), deal);
        Intent opened = tap(deal);
        assertEquals(DealActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(extras(opened), extras(opened).contains("7001"));
    }

    @Test
    public void pushMessageForPoiNotifiesAndTapOpensThePoi() throws Exception {
        start(NEAR_TE_PAPA);
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("type", "POI").putExtra("poi_id", "1001").putExtra("alert", "Te Papa tonight");
        Robolectric.buildService(GeozoneFCMService.class, message).create().startCommand(0, 1);
        AppStart.settle(20);
        Notification push = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(3334);
        assertNotNull(push);
        Intent opened = tap(push);
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(extras(opened), extras(opened).contains("1001"));
    }

    @Test
    public void newTokenReRegistersOnTheServer() throws Exception {
        start(NEAR_TE_PAPA);
        long user = AppPrefs.getUserId(app);
        Intent token = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "token-after-refresh");
        Robolectric.buildService(GeozoneFCMService.class, token).create().startCommand(0, 1);
        AppStart.settle(20);
        String address = StubServer.backend().user(user).optString("notification_address");
        assertTrue(address, address.startsWith("token-after-refresh"));
    }

    @Test
    public void backgroundTrackingStoresFedPositions() throws Exception {
        Activity activity = start(WEST_OF_CUBA);
        background(activity);
        System.out.println("DBG state=" + nz.co.zenteto.app_state.AppStateObserver.getAppState(app) + " requests=" + shadowOf(app.getSystemService(LocationManager.class)).getLocationRequests(LocationManager.GPS_PROVIDER) + " listeners=" + shadowOf(app.getSystemService(LocationManager.class)).getRequestLocationUpdateListeners() + " lifecycle=" + androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        feed(NEAR_TE_PAPA);
        Location tracked = AppPrefs.getLastTrackedLocation(app);
        assertEquals(NEAR_TE_PAPA[0], tracked.getLatitude(), 1e-6);
        assertEquals(NEAR_TE_PAPA[1], tracked.getLongitude(), 1e-6);
    }

    @Test
    public void fixInsideSuggestionRegistersFenceAndNotifies() throws Exception {
        Activity activity = start(WEST_OF_CUBA);
        background(activity);
        feed(NEAR_TE_PAPA);
        assertEquals(NEAR_TE_PAPA[0], AppPrefs.getLastGeofenceLocation(app).getLatitude(), 1e-6);
        assertNotNull(String.valueOf(notifications()), shadowOf(app.getSystemService(NotificationManager.class)).getNotification("3333", 8001));
    }

    @Test
    public void enteringFenceNotifiesAndTapOpensSuggestion() throws Exception {
        Activity activity = start(WEST_OF_CUBA);
        background(activity);
        feed(OUTSIDE_TE_PAPA);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        feed(NEAR_TE_PAPA);
        Notification suggestion = shadowOf(app.getSystemService(NotificationManager.class)).getNotification("3333", 8001);
        assertNotNull(String.valueOf(notifications()), suggestion);
        Intent[] intents = shadowOf(suggestion.contentIntent).getSavedIntents();
        FragmentActivity opened = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(intents[intents.length - 1].getComponent().getClassName()).asSubclass(Activity.class),
                intents[intents.length - 1]).setup().get();
        AppStart.settle(20);
        assertTrue(shown(opened).contains("SuggestionDetailBottomSheet"));
    }

    @Test
    public void viewIntentOnLauncherOpensPoi() throws Exception {
        start(NEAR_TE_PAPA);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.roadtrip.example/app/poi?id=1004"))
                .setPackage(app.getPackageName());
        Intent resolved = new Intent(view).setComponent(
                app.getPackageManager().resolveActivity(view, 0).getComponentInfo().getComponentName());
        Activity launcher = Robolectric.buildActivity(SuperLauncherActivity.class, resolved).setup().get();
        AppStart.settle(20);
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(extras(opened), extras(opened).contains("1004"));
    }

    @Test
    public void midnightAlarmRecordsEventForNextPoll() throws Exception {
        start(NEAR_TE_PAPA);
        app.sendBroadcast(new Intent(app, UserEventAlarmReceiver.class));
        AppStart.settle(10);
        app.sendBroadcast(new Intent(app, nz.co.zenteto.data_and_sync.sync.PollWakefulReceiver.class)
                .setAction("ACTION_POLL").putExtra("POLL_REASON", "MANUAL"));
        AppStart.settle(30);
        assertTrue(String.valueOf(StubServer.backend().uploads("user_event")),
                String.valueOf(StubServer.backend().uploads("user_event")).contains("midnight_location"));
    }

    @Test
    public void finishBroadcastFinishesOpenActivities() throws Exception {
        start(NEAR_TE_PAPA);
        Intent favourites = ActivityRoutes.INSTANCE.getFavourites().createIntent(app);
        Activity open = Robolectric.buildActivity(
                Class.forName(favourites.getComponent().getClassName()).asSubclass(Activity.class), favourites).setup().get();
        app.sendBroadcast(new Intent("nz.co.zenteto.FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION").setPackage(app.getPackageName()));
        AppStart.settle(5);
        assertTrue(open.isFinishing());
    }

    static String shown(FragmentActivity activity) {
        StringBuilder names = new StringBuilder();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) collect(f, names);
        return names.toString();
    }

    private static void collect(Fragment fragment, StringBuilder names) {
        names.append(fragment.getClass().getName()).append(' ');
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) collect(child, names);
    }
}

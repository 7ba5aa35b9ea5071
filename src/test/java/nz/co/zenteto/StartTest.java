/*
 * Robolectric tests that drive the app from its launcher through AppStart against a StubServer
 * shared by the whole class. Backend state therefore carries over between tests, which is why the
 * registration refusal is undone in a finally block. The configured shadow scheduler keeps sync
 * work in its static syncWork list instead of running it. The agree test reads the last item of
 * that list to see which location was synced. Device state (permissions, last fix, stored
 * counters) is always seeded before launch, because the start flow reads it as it runs.
 */
package nz.co.zenteto;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.robolectric.shadows.ShadowDialog;

import app.config.AppPrefs;
import nz.co.zenteto.app_component.disclaimer.DisclaimerFragment;
import nz.co.zenteto.app_component.navigation.BottomNavigationFragment;
import nz.co.zenteto.app_component.walkthrough.WalkthroughFragment;
import nz.co.zenteto.data_and_sync.sync.SyncJobsTest;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: launch, registration, terms, walkthrough, the error screen and the main screen's prompts, each from the launcher as a user goes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SyncJobsTest.QueueingJobScheduler.class)
public class StartTest {

    /**
     * Runs once per class, so users registered by earlier tests stay in the backend.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void launchShowsOnboardingWithoutUpdateFlow() throws Exception {
        Activity activity = AppStart.launch();
        assertTrue(activity instanceof SuperLauncherActivity);
        assertNotNull(AppStart.shown(activity, DisclaimerFragment.class));
        // Play's update service is not on this device: the check answers no update, and no update flow starts.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void registrationStoresUserSessionAndPushToken() throws Exception {
        AppStart.launch();
        // Registration is expected to be finished when launch returns. The stored user id must
        // resolve to a backend user whose session key matches the one kept on the device.
        long userId = AppPrefs.getUserId(app());
        JSONObject user = StubServer.backend().user(userId);
        assertNotNull(user);
        assertEquals(user.getString("session_key"), AppPrefs.getUserSessionKey(app()));
        // A non-empty notification address shows that the push token reached the server.
        assertTrue(user.getString("notification_address").length() > 0);
    }

    @Test
    public void agreeAcceptsTermsAndSyncsWithFirstFix() throws Exception {
        // The permission and a last-known GPS fix are set before launch, so the sync started by
        // agreeing can carry this fix.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-41.29);
        fix.setLongitude(174.78);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Activity activity = AppStart.launch();
        activity.findViewById(R.id.btAgree).performClick();
        // Settles after the click, so the terms flag, the walkthrough and the queued sync are in
        // place before they are checked.
        AppStart.settle(30);
        assertTrue(AppPrefs.hasAcceptedTerms(app()));
        assertNotNull(AppStart.shown(activity, WalkthroughFragment.class));
        // The newest queued sync item is the one made by agreeing. Its CURRENT_LOCATION extra must
        // hold the latitude set above, within 1e-6.
        Location synced = SyncJobsTest.QueueingJobScheduler.syncWork.get(SyncJobsTest.QueueingJobScheduler.syncWork.size() - 1).getParcelableExtra("CURRENT_LOCATION");
        assertEquals(-41.29, synced.getLatitude(), 1e-6);
        // back from the walkthrough returns to the terms
        activity.onBackPressed();
        AppStart.settle(5);
        assertNotNull(AppStart.shown(activity, DisclaimerFragment.class));
    }

    @Test
    public void walkthroughLeadsToMainScreenWithFiveTabs() throws Exception {
        FragmentActivity activity = AppStart.toMainScreen();
        // Reaching the main screen must clear the walkthrough flag.
        assertTrue(!AppPrefs.shouldShowWalkthrough(app()));
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        assertEquals(5, tabs.getMenu().size());
        assertEquals(R.id.tab_map, tabs.getSelectedItemId());
    }

    @Test
    public void refusedRegistrationLeadsToErrorScreenAndMail() throws Exception {
        // The shared backend is told to refuse. The finally block restores it, so later tests in
        // this class can still register.
        StubServer.backend().refuseRegistration(true);
        try {
            Activity activity = AppStart.launch();
            // The registration error wrapper is visible straight after launch. Pressing back then
            // leads to the ErrorFragment, whose button starts a SENDTO intent with bare mailto:
            // data.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.lwrapperRegisterError).getVisibility());
            activity.onBackPressed();
            AppStart.settle(5);
            ErrorFragment error = AppStart.shown(activity, ErrorFragment.class);
            assertNotNull(error);
            activity.findViewById(R.id.button).performClick();
            Intent mail = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto:", mail.getDataString());
        } finally {
            StubServer.backend().refuseRegistration(false);
        }
    }

    @Test
    public void mainScreenPromptsForRatingAndBackgroundLocation() throws Exception {
        // Both counters are written before the start, so that on this start the main screen shows
        // the rating dialog and the background-location prompt, as the asserts expect.
        app().getSharedPreferences("RatingDialog", Context.MODE_PRIVATE).edit().putInt("session_count", 19).commit();
        app().getSharedPreferences("SharedPrefsUtil", Context.MODE_PRIVATE).edit()
                .putInt("location_permission_request_check_count", 3).commit();
        FragmentActivity activity = AppStart.toMainScreen();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        View prompt = activity.findViewById(R.id.priv_background_location);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        // Accepts the prompt, then presses button1, the positive button, of the latest dialog. The
        // prompt must then hide, and the last permission request must be for background location.
        prompt.findViewById(R.id.bt_positive).performClick();
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1).performClick();
        AppStart.settle(2);
        assertEquals(View.GONE, prompt.getVisibility());
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}

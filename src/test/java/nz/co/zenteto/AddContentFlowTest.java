/*
 * End-to-end Robolectric tests of contributions. Each test reaches AddContentFlowActivity from the
 * add tab, a POI profile's menu or its report-problem dialog, fills in the steps by clicking real
 * views, and checks that ThanksFragment is shown. It then calls PollSync.sendPoll and reads what
 * StubServer stored under the list name, so a pass shows the input was both queued and uploaded.
 * The server is started once for the whole class. Every click is followed by a settle because the
 * flow finishes its work on later looper turns and background threads.
 */
package nz.co.zenteto;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.dao.UserInputDao;
import app.navigation5.ActivityRoutes;
import app.navigation5.NavOrigin;
import app.poll.PollSync;
import nz.co.zenteto.app_component.navigation.tabs.AddContentMainFragment;
import nz.co.zenteto.app_component.profile.ProfileActivity;
import nz.co.zenteto.app_component.userinputs.addcontent.AddContentFlowActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Contributions: each starts from the app, goes through the add-content flow as a user
 * would, and ends on the stand-in server after a poll.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddContentFlowTest {

    /**
     * Started before any test of the class, so the server is up before any app code runs here.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The add tab (AddContentMainFragment) on the app's screen; the button of the type starts the flow. */
    private static AddContentFlowActivity fromAddTab(String type) throws Exception {
        // Launches through AppStart, which resets androidx's static state first. The add tab is
        // then added straight over the content instead of being reached through the navigation.
        FragmentActivity main = (FragmentActivity) AppStart.launch();
        // commitNow creates the fragment's views synchronously, so the tag lookup on the next line
        // can find them.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AddContentMainFragment()).commitNow();
        // Each type's button carries the type constant as its view tag.
        main.getWindow().getDecorView().findViewWithTag(type).performClick();
        // Under Robolectric the click only records the started intent; open turns that intent into
        // a running activity.
        return open(shadowOf(main).getNextStartedActivity());
    }

    private static AddContentFlowActivity open(Intent intent) throws Exception {
        // Fails early if the click started some other activity, before that activity is built.
        assertEquals(AddContentFlowActivity.class.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start, post-create, resume and visible, as the
        // platform would.
        AddContentFlowActivity flow = Robolectric.buildActivity(AddContentFlowActivity.class, intent).setup().get();
        AppStart.settle(5);
        return flow;
    }

    /** A POI's profile, opened with the intent the app's routes build. */
    private static FragmentActivity profile(long poiId) throws Exception {
        Activity main = AppStart.launch();
        // The intent is built by ActivityRoutes with the map as origin, so the profile gets the
        // same extras the app gives it.
        Intent intent = ActivityRoutes.INSTANCE.profile(poiId, NavOrigin.MAP, null).buildIntent(main);
        FragmentActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // A longer wait than after clicks, before the profile's buttons and menu are used.
        AppStart.settle(20);
        return profile;
    }

    /** The details page's report-problem button, then the option: the flow it starts. */
    private static AddContentFlowActivity report(long poiId, int option) throws Exception {
        FragmentActivity profile = profile(poiId);
        click(profile, R.id.btReportProblem);
        // The report button shows a dialog whose list holds the options as label strings.
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.lvList);
        // Items are matched by the option's resource string. If nothing matches, no flow is
        // started and open fails on the missing intent.
        for (int i = 0; i < options.getCount(); i++) {
            if (options.getItemAtPosition(i).equals(profile.getString(option))) options.performItemClick(null, i, 0);
        }
        AppStart.settle(5);
        return open(shadowOf(profile).getNextStartedActivity());
    }

    private static void click(Activity activity, int id) throws Exception {
        View view = activity.findViewById(id);
        assertTrue(view.isEnabled());
        view.performClick();
        AppStart.settle(5);
    }

    /** Search step: finds the place by name and picks the first result. */
    private static void pickPlace(AddContentFlowActivity flow, String name) throws Exception {
        ((SearchView) flow.findViewById(R.id.search)).setQuery(name, true);
        // Submitting the query starts a search whose results arrive only after further looper and
        // background work, hence the longer wait.
        AppStart.settle(10);
        ListView list = flow.findViewById(R.id.lvSearchResults);
        // The adapter's view for row 0 is built and passed as the clicked view, so the listener
        // gets a view as it would from a tap. The first result must be the named place.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AppStart.settle(5);
    }

    /** The camera hands back a picture to the picker the step opened. */
    private static void takePhoto(AddContentFlowActivity flow) throws Exception {
        // The camera button starts an activity for a result; Robolectric records that request
        // instead of running a camera.
        click(flow, R.id.btAddPhotoCamera);
        ShadowActivity shadow = shadowOf(flow);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        // The result carries a 40 by 30 bitmap in the data extra, where a capture intent without
        // an output file returns its thumbnail.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff2e7d32);
        // receiveResult hands the result back to the flow with the request code its start used.
        shadow.receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        AppStart.settle(5);
    }

    /** Polls, then the newest item the server stored under the PollRequest list name. */
    private static JSONObject pollAndFind(String list) throws Exception {
        // Counting before the poll lets the check detect a new item even when earlier tests stored
        // items under the same list.
        int before = StubServer.backend().uploads(list).size();
        new PollSync().sendPoll(context(), null);
        List<JSONObject> uploads = StubServer.backend().uploads(list);
        assertTrue("nothing uploaded to " + list, uploads.size() > before);
        // The last item stored is taken as this test's upload.
        return uploads.get(uploads.size() - 1);
    }

    private static void assertThanks(AddContentFlowActivity flow) {
        // A finished flow shows ThanksFragment in its fragment container.
        assertTrue(flow.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ui.addcontent.ThanksFragment);
    }

    @Test
    public void review() throws Exception {
        AddContentFlowActivity flow = fromAddTab(AddContentFlowActivity.REVIEW_TYPE);
        pickPlace(flow, "Zealandia");
        ((android.widget.RadioButton) flow.findViewById(R.id.ratingNegative)).setChecked(true);
        ((EditText) flow.findViewById(R.id.etComment)).setText("Too many stairs for us.");
        click(flow, R.id.btSubmit);
        assertThanks(flow);
        // Reviews are stored under user_comment, while photos, new places and corrections all go
        // under poi.
        JSONObject comment = pollAndFind("user_comment");
        assertEquals("Too many stairs for us.", comment.getString("comment_text"));
        // Checking the negative button uploads a rating of -1.
        assertEquals(-1, comment.getInt("rating"));
        // 1005 is the POI that the search for Zealandia returns first.
        assertEquals(1005, comment.getLong("poi_id"));
    }

    @Test
    public void reviewWithoutTextIsRefused() throws Exception {
        AddContentFlowActivity flow = fromAddTab(AddContentFlowActivity.REVIEW_TYPE);
        pickPlace(flow, "Oriental Bay");
        click(flow, R.id.btSubmit);
        // The comment field still showing means the flow did not move past this step.
        assertTrue(flow.findViewById(R.id.etComment).isShown());
        // hasComment reads the local store, so the empty review is refused before anything is
        // queued for POI 1006.
        assertFalse(new UserInputDao(context()).hasComment(1006));
    }

    @Test
    public void photos() throws Exception {
        AddContentFlowActivity flow = fromAddTab(AddContentFlowActivity.PHOTO_TYPE);
        pickPlace(flow, "Cuba Street");
        takePhoto(flow);
        click(flow, R.id.btSubmit);
        assertThanks(flow);
        // A photo is uploaded as a poi item with a photo_id.
        JSONObject photo = pollAndFind("poi");
        assertEquals(1007, photo.getLong("poi_id"));
        // The image bytes are stored separately under file_ plus that photo_id, so both the record
        // and the file must arrive.
        assertTrue(StubServer.backend().files().containsKey("file_" + photo.getLong("photo_id")));
    }

    @Test
    public void newPlace() throws Exception {
        AddContentFlowActivity flow = fromAddTab(AddContentFlowActivity.POI_TYPE);
        // Category 20 is found by comparing each item's value with the repository's category 20,
        // so the test does not depend on the list order.
        ListView categories = flow.findViewById(R.id.listViewCategories);
        for (int i = 0; i < categories.getCount(); i++) {
            if (((selection.SelectableCategory<?>) categories.getItemAtPosition(i)).getValue().equals(
                    new app.dao.CategoryRepository(context()).findCategory(20))) categories.performItemClick(null, i, 0);
        }
        // Two continue clicks pass the two steps that come before the location capture.
        click(flow, R.id.buttonContinue);
        click(flow, R.id.buttonContinue);
        click(flow, R.id.buttonCaptureLocation);
        // With only a location captured, submit stays disabled; filling in the name and details
        // enables it, which click asserts.
        assertFalse(flow.findViewById(R.id.buttonSubmit).isEnabled());
        ((EditText) flow.findViewById(R.id.editText_name)).setText("Cable Car Museum");
        ((EditText) flow.findViewById(R.id.editText_details)).setText("Old cars at the top station.");
        click(flow, R.id.buttonSubmit);
        assertThanks(flow);
        JSONObject poi = pollAndFind("poi");
        assertEquals("Cable Car Museum", poi.getString("name"));
        // The upload carries the chosen category as category_id 20, along with the captured
        // position.
        assertEquals(20, poi.getInt("category_id"));
        assertTrue(poi.has("latitude"));
    }

    @Test
    public void shoutOut() throws Exception {
        // A shout-out takes the device position, so the permission is granted and a fix at -41.29,
        // 174.78 is simulated before the flow starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-41.29);
        here.setLongitude(174.78);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        AddContentFlowActivity flow = fromAddTab(AddContentFlowActivity.SHOUTOUT_TYPE);
        ((EditText) flow.findViewById(R.id.etComment)).setText("Free coffee at the market!");
        click(flow, R.id.btSubmit);
        assertThanks(flow);
        JSONObject shout = pollAndFind("shout_out");
        assertEquals("Free coffee at the market!", shout.getString("text"));
        // The uploaded latitude is the simulated one, to within 1e-6.
        assertEquals(-41.29, shout.getDouble("latitude"), 1e-6);
    }

    @Test
    public void photoFromProfile() throws Exception {
        FragmentActivity profile = profile(1002);
        // The profile's add-photo menu item starts the flow with POI 1002 already chosen, so there
        // is no search step.
        shadowOf(profile).clickMenuItem(R.id.add_photo);
        AppStart.settle(5);
        AddContentFlowActivity flow = open(shadowOf(profile).getNextStartedActivity());
        takePhoto(flow);
        click(flow, R.id.btSubmit);
        assertThanks(flow);
        JSONObject photo = pollAndFind("poi");
        assertEquals(1002, photo.getLong("poi_id"));
        assertTrue(StubServer.backend().files().containsKey("file_" + photo.getLong("photo_id")));
    }

    @Test
    public void locationCorrection() throws Exception {
        // For this option, capturing the location finishes the flow: thanks is shown without a
        // submit click.
        AddContentFlowActivity flow = report(1001, R.string.location_slightly_wrong);
        click(flow, R.id.buttonCaptureLocation);
        assertThanks(flow);
        JSONObject poi = pollAndFind("poi");
        assertEquals(1001, poi.getLong("poi_id"));
        // A correction keeps the existing poi_id and is marked change_location, unlike a new
        // place.
        assertEquals("change_location", poi.getString("change_type"));
        assertTrue(poi.has("latitude"));
    }

    @Test
    public void categoryCorrection() throws Exception {
        AddContentFlowActivity flow = report(1001, R.string.missing_wrong_information);
        ListView categories = flow.findViewById(R.id.listViewCategories);
        // The first listed category is the one with id 107 in this data, and continue submits the
        // change as an edit.
        categories.performItemClick(null, 0, 0);
        click(flow, R.id.buttonContinue);
        assertThanks(flow);
        JSONObject poi = pollAndFind("poi");
        assertEquals("edit", poi.getString("change_type"));
        assertEquals(107, poi.getInt("category_id"));
    }
}

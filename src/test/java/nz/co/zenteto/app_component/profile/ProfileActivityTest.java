/*
 * Drives the POI profile screen under Robolectric against a stub server that is started once for
 * the whole class. Each test launches the app, opens a profile by POI id through the app's routes,
 * and then checks the visible texts, the intents the screen starts, its dialogs, the queue of
 * unsent user input and the uploads the stub backend received. `open` sets the `start` activity,
 * and `poll` and `favourites` reuse it, so a test must call `open` before either of them. Each UI
 * action is followed by `AppStart.settle` before its effects are read.
 */
package nz.co.zenteto.app_component.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.comment.data.CommentListFragment;
import app.dao.UserInputDao;
import app.navigation5.ActivityRoutes;
import app.navigation5.NavOrigin;
import app.poll.PollSync;
import app.userinput.model.UserInput;
import nz.co.zenteto.AppStart;
import nz.co.zenteto.R;
import nz.co.zenteto.app_component.favourite.FavouritesActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The POI profile's jobs, from the app's start to the profile of a seed POI (Te Papa, 1001). */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * The stub server runs for every test in the class and is stopped after the last one, so state
     * kept on it can carry from one test to the next.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /**
     * Set by each call to open and null until then; poll and favourites build their intents and
     * sync from it.
     */
    private Activity start;

    /**
     * Launches the app, builds the profile intent with the map origin and a null third argument,
     * and runs the activity up to resumed and visible with setup, because Robolectric does not
     * start the intent on its own.
     */
    private ProfileActivity open(long poiId) throws Exception {
        start = AppStart.launch();
        Intent intent = ActivityRoutes.INSTANCE.profile(poiId, NavOrigin.MAP, null).buildIntent(start);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        AppStart.settle(20);
        return profile;
    }

    /** Selects the profile tab with this title and gives its fragment's view. */
    private static View tab(ProfileActivity profile, String title) throws Exception {
        // Compares each tab's CharSequence title with contentEquals, so no toString is needed. If
        // several tabs match, the last one stays selected; if none matches, the current page's
        // fragment is returned.
        com.google.android.material.tabs.TabLayout tabs = profile.findViewById(R.id.psaTabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        AppStart.settle(10);
        ViewPager2 pager = profile.findViewById(R.id.psaPager);
        // Finds the page's fragment by ViewPager2's "f" plus item tag, which assumes the adapter's
        // item ids equal positions. requireView throws if that fragment has no view yet.
        return profile.getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem()).requireView();
    }

    /**
     * Walks the tree depth-first and keeps the text of each TextView, buttons and edit fields
     * included, only when isShown, so views that are hidden or have a hidden ancestor are left
     * out. List order follows the order of the layout.
     */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /**
     * Reads the unsent queue fresh from the database on each call, so it sees inputs queued since
     * the last read. The type must match exactly.
     */
    private static List<String> unsent(String type) {
        List<String> found = new ArrayList<>();
        for (UserInput input : new UserInputDao(org.robolectric.RuntimeEnvironment.getApplication()).getUnsent()) {
            if (input.getType().equals(type)) found.add(input.getContent());
        }
        return found;
    }

    private void poll() throws Exception {
        // Polls with a null second argument, where DealsTest passes a Location, and fails the test
        // when the result is 1.
        assertTrue(new PollSync().sendPoll(start, null) != 1);
        AppStart.settle(5);
    }

    /** The intent the profile started, out of its choosers. */
    private static Intent started(Activity activity) {
        // getNextStartedActivity consumes the intent, so a second call returns the next one, or
        // null, which would throw here. The loop unwraps nested choosers; a plain intent is
        // returned unchanged.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (Intent.ACTION_CHOOSER.equals(intent.getAction())) intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        return intent;
    }

    private static AlertDialog dialog() {
        // The latest dialog shown anywhere in the process, so each call after a click returns the
        // dialog that click opened.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void detailsShowThePoi() throws Exception {
        View details = tab(open(1001), "Details");
        assertTrue(texts(details).contains("The national museum on the waterfront, with free general entry."));
        assertTrue(texts(details).contains("10am - 6pm daily"));
        assertTrue(texts(details).contains("55 Cable Street, Te Aro, Wellington"));
    }

    @Test
    public void directionsOpenTheMapsApp() throws Exception {
        ProfileActivity profile = open(1001);
        profile.findViewById(R.id.floating_action_bt_directions).performClick();
        Intent maps = started(profile);
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // Decimal points are escaped and trailing digits are allowed, so extra precision still
        // matches; for example "geo:0,0?q=-41.29050,174.7812(Te Papa Tongarewa)" passes.
        assertTrue(maps.getDataString(), maps.getDataString().matches("geo:.*q=-41\\.2905\\d*,174\\.78\\d*\\(Te Papa Tongarewa\\)"));
    }

    @Test
    public void contactCallsThePoi() throws Exception {
        ProfileActivity profile = open(1001);
        tab(profile, "Details").findViewById(R.id.btPhone).performClick();
        Intent dial = started(profile);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The data string percent-encodes the plus sign and the spaces, so it is decoded before
        // the comparison.
        assertEquals("tel:+64 4 381 7000", Uri.decode(dial.getDataString()));
    }

    @Test
    public void favouriteShowsInTheFavouritesListAndLeavesIt() throws Exception {
        ProfileActivity profile = open(1001);
        tab(profile, "Comments");
        ViewPager2 pager = profile.findViewById(R.id.psaPager);
        // The Comments tab's position is recorded so that the check after the toggle can compare
        // against it.
        int comments = pager.getCurrentItem();
        // The same menu item toggles the favourite: the first click adds it and the second one
        // removes it.
        shadowOf(profile).clickMenuItem(R.id.menuAddFavourite);
        AppStart.settle(10);
        // The reloaded POI leaves the user on the tab they were reading.
        assertEquals(comments, pager.getCurrentItem());
        assertTrue(favourites().contains("Te Papa Tongarewa"));
        shadowOf(profile).clickMenuItem(R.id.menuAddFavourite);
        AppStart.settle(10);
        assertFalse(favourites().contains("Te Papa Tongarewa"));
    }

    /**
     * Builds a new favourites screen on each call, so it reflects the database as it is after the
     * latest toggle.
     */
    private List<String> favourites() throws Exception {
        Intent intent = ActivityRoutes.INSTANCE.getFavourites().buildIntent(start);
        FavouritesActivity list = Robolectric.buildActivity(FavouritesActivity.class, intent).setup().get();
        AppStart.settle(10);
        return texts(list.getWindow().getDecorView());
    }

    @Test
    public void commentAddedIsQueuedShownReplacedAndDeleted() throws Exception {
        ProfileActivity profile = open(1001);
        tab(profile, "Comments").findViewById(R.id.btComment).performClick();
        // Clicking Comment only records the intent; the test builds the add-content flow from that
        // intent itself.
        Activity flow = Robolectric.buildActivity(nz.co.zenteto.app_component.userinputs.addcontent.AddContentFlowActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        AppStart.settle(5);
        ((EditText) flow.findViewById(R.id.etComment)).setText("Loved the marae.");
        flow.findViewById(R.id.btSubmit).performClick();
        AppStart.settle(5);
        // Before any poll, the comment must sit in the unsent queue. The queue contents serve as
        // the failure message.
        assertTrue(unsent("comment").toString(), unsent("comment").toString().contains("Loved the marae."));

        poll();
        assertTrue(StubServer.backend().uploads("user_comment").toString().contains("Loved the marae."));
        assertTrue("a sent comment is not sent again", unsent("comment").isEmpty());
        View comments = tab(profile, "Comments");
        // Hard-codes page "f1" as the comments list and calls onResume by hand, as a return to the
        // screen would, so the list is read again after the poll.
        CommentListFragment list = (CommentListFragment) profile.getSupportFragmentManager().findFragmentByTag("f1");
        list.onResume();
        AppStart.settle(5);
        assertTrue(texts(comments).contains("Loved the marae."));

        // replace: the user's comment, Replace, a new text in the rating dialog
        RecyclerView rows = comments.findViewById(R.id.listView);
        // The first row is taken to be the user's own comment, and its edit button opens the
        // choice dialog.
        rows.getChildAt(0).findViewById(R.id.btEdit).performClick();
        AppStart.settle(2);
        dialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppStart.settle(2);
        ((EditText) dialog().findViewById(R.id.etComment)).setText("Loved the marae and the cafe.");
        dialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppStart.settle(5);
        poll();
        list.onResume();
        AppStart.settle(5);
        assertTrue(texts(comments).contains("Loved the marae and the cafe."));
        // List.contains tests whole-string equality, so the old text counts as absent even though
        // the new text begins with it.
        assertFalse(texts(comments).contains("Loved the marae."));

        // delete
        rows.getChildAt(0).findViewById(R.id.btEdit).performClick();
        AppStart.settle(2);
        // In the edit dialog, the negative button chooses delete and the positive button of the
        // next dialog confirms it.
        dialog().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        AppStart.settle(2);
        dialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppStart.settle(5);
        // A delete is queued as a comment input whose JSON carries the delete action.
        assertTrue(unsent("comment").toString().contains("\"action\":\"delete\""));
        poll();
        list.onResume();
        AppStart.settle(5);
        assertFalse(texts(comments).contains("Loved the marae and the cafe."));
    }

    @Test
    public void emptyCommentIsRefused() throws Exception {
        ProfileActivity profile = open(1001);
        tab(profile, "Comments").findViewById(R.id.btComment).performClick();
        Activity flow = Robolectric.buildActivity(nz.co.zenteto.app_component.userinputs.addcontent.AddContentFlowActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        AppStart.settle(5);
        // Submits without typing anything: nothing may be queued, and focus must come back to the
        // comment field.
        flow.findViewById(R.id.btSubmit).performClick();
        AppStart.settle(5);
        assertTrue(unsent("comment").isEmpty());
        assertTrue(flow.findViewById(R.id.etComment).hasFocus());
    }

    @Test
    public void reportOfAProblemIsQueuedForThePoll() throws Exception {
        ProfileActivity profile = open(1001);
        tab(profile, "Details").findViewById(R.id.btReportProblem).performClick();
        AppStart.settle(2);
        android.widget.ListView options = dialog().findViewById(R.id.lvList);
        int position = 0;
        for (int i = 0; i < options.getCount(); i++) {
            // Selects the option whose text equals the resource string. The last match wins, and
            // if nothing matches, position 0 is clicked.
            if (options.getItemAtPosition(i).equals(profile.getString(R.string.doesnt_appear_to_be_here))) position = i;
        }
        shadowOf(options).performItemClick(position);
        AppStart.settle(2);
        ((EditText) dialog().findViewById(R.id.etInput)).setText("Closed for renovation.");
        dialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppStart.settle(2);
        assertTrue(unsent("problem").toString(), unsent("problem").toString().contains("Closed for renovation."));
        poll();
        // After the poll, the report reaches the backend's poi uploads with the value not_here.
        assertTrue(StubServer.backend().uploads("poi").toString().contains("not_here"));
    }

    @Test
    public void shareSendsThePoiLink() throws Exception {
        ProfileActivity profile = open(1001);
        shadowOf(profile).clickMenuItem(R.id.menu_share);
        Intent share = started(profile);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("1001"));
    }

    @Test
    public void galleryShowsThePoiPhotos() throws Exception {
        ProfileActivity profile = open(1001);
        // Two photos fill the pager, and the single header image is hidden.
        assertEquals(2, ((ViewPager2) profile.findViewById(R.id.imagePager)).getAdapter().getItemCount());
        assertEquals(View.GONE, profile.findViewById(R.id.psaHeaderImage).getVisibility());
    }

    @Test
    public void tripAdvisorReviewsShowAndOpenTheSite() throws Exception {
        ProfileActivity profile = open(1001);
        View reviews = tab(profile, "Reviews");
        assertTrue(texts(reviews).contains("Excellent museum"));
        assertTrue(texts(reviews).toString(), texts(reviews).contains("Reviewed 11 Oct 2026"));
        reviews.findViewById(R.id.btAllReviews).performClick();
        assertEquals(Intent.ACTION_VIEW, started(profile).getAction());
    }

    @Test
    public void checkAvailabilityOpensTheBookingRedirect() throws Exception {
        // POI 1002 shows the check-availability label on the same button that shows events for POI
        // 1001, as the last test checks.
        ProfileActivity profile = open(1002);
        TextView button = tab(profile, "Details").findViewById(R.id.btCheckAvailability);
        assertEquals(profile.getString(R.string.check_availability), button.getText().toString());
        button.performClick();
        String url = started(profile).getDataString();
        // Both parts only have to appear somewhere in the URL, so the order of the query
        // parameters does not matter.
        assertTrue(url, url.contains("/api-v1/poi/link/redirect?") && url.contains("poi_id=1002"));
    }

    @Test
    public void drivewayAvailabilityShowsTheFreeSpaces() throws Exception {
        List<String> shown = texts(tab(open(1014), "Details"));
        // Each line ends with a per-space status; one must be "1 of 1 free" and another "full".
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith(": 1 of 1 free")));
        assertTrue(shown.stream().anyMatch(t -> t.endsWith(": full")));
    }

    @Test
    public void smartParkingAvailabilityShowsTheFreeBays() throws Exception {
        List<String> shown = texts(tab(open(1015), "Details"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.endsWith(": 3 of 8 free")));
    }

    @Test
    public void eventsOpenThePoiFeed() throws Exception {
        ProfileActivity profile = open(1001);
        TextView button = tab(profile, "Details").findViewById(R.id.btCheckAvailability);
        assertEquals(profile.getString(R.string.events_articles), button.getText().toString());
        button.performClick();
        // Read without unwrapping, because the feed screen is started directly and is checked by
        // its class name.
        Intent feed = shadowOf(profile).getNextStartedActivity();
        assertTrue(feed.getComponent().getClassName().endsWith("GenericWebViewActivity"));
    }
}

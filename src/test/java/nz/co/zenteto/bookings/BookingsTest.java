/*
 * Drives the booking flow through the real activities against StubServer, started once for the
 * class. A POI profile is opened on its booking tab and the date picker fragment is found by its
 * "datePicker" tag. Days are tapped in layout order, and the user's booking is made by POSTing to
 * the page's URL, whose response is handed back as the page's script result. The bookings then
 * kept in BookingDao are checked in the list, the details, the receipt and the stored records. The
 * database persists between tests in one run, so counts are compared with the DAO rather than with
 * fixed numbers.
 */
package nz.co.zenteto.bookings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.booking.model.Booking;
import app.dao.BookingDao;
import app.navigation5.ActivityRoutes;
import app.navigation5.NavOrigin;
import nz.co.zenteto.AppStart;
import nz.co.zenteto.R;
import nz.co.zenteto.app_component.booking.details.ui.BookingDetailsActivity;
import nz.co.zenteto.app_component.booking.list.BookingListActivity;
import nz.co.zenteto.app_component.profile.ProfileActivity;
import nz.co.zenteto.app_component.profile.booking.ui.BookingWebViewActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bookings from a POI's booking tab: dates, the booking page, my bookings and a booking's details. */
@RunWith(RobolectricTestRunner.class)
public class BookingsTest {

    /**
     * Application context, taken after AppStart.launch() in each test's setup.
     */
    private Context app;
    /**
     * Profile screen that openDatePicker built last; picker() and bookOnThePage() read their
     * fragment and started intents from it.
     */
    private ProfileActivity profile;

    @BeforeClass
    public static void server() throws Exception {
        // Runs once for the class; every test talks to this one server instance.
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @Before
    public void start() throws Exception {
        // The app is launched before the context is read, so each test starts from a launched app.
        AppStart.launch();
        app = RuntimeEnvironment.getApplication();
    }

    /** The campground's profile opened on its booking tab (the #booking link); "select nights" on a site. */
    private void openDatePicker() throws Exception {
        openDatePicker(1010L);
    }

    /** A POI's profile opened on its booking tab (the #booking link); the first row's "choose date". */
    private void openDatePicker(long poiId) throws Exception {
        // The "booking" argument opens the profile on its booking tab; setup() runs the activity
        // through create, start and resume before the async loads settle.
        profile = Robolectric.buildActivity(ProfileActivity.class,
                ActivityRoutes.INSTANCE.profile(poiId, NavOrigin.LIST, "booking").buildIntent(app)).setup().get();
        AppStart.settle(20);
        // The view with id bookingOther is clicked to open the picker; the 20 settles after it let
        // the dialog fragment attach.
        View nights = profile.findViewById(R.id.bookingOther);
        nights.performClick();
        AppStart.settle(20);
    }

    private DialogFragment picker() {
        // Returns null if the picker was never opened, so callers that use requireView() fail
        // there.
        return (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("datePicker");
    }

    /** Taps the n-th bookable day of the calendar (0 is the first bookable day). */
    private void tapDay(int n) throws Exception {
        // Only clickable TextViews count, so n indexes the bookable days in depth-first layout
        // order; an n past the last one throws IndexOutOfBoundsException.
        List<View> days = new ArrayList<>();
        collectDays(picker().requireView().findViewById(R.id.calendar_view), days);
        days.get(n).performClick();
        AppStart.settle(2);
    }

    private static void collectDays(View view, List<View> days) {
        // A clickable TextView is collected and its children are not searched, since a TextView is
        // not a ViewGroup.
        if (view instanceof TextView && view.hasOnClickListeners()) days.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectDays(((ViewGroup) view).getChildAt(i), days);
        }
    }

    @Test
    public void availabilityForChosenDatesShown() throws Exception {
        openDatePicker();
        // Day 1 then day 3 make arrival before departure, a two-night stay that should enable OK
        // and fill the dates line.
        tapDay(1);
        tapDay(3);
        assertTrue(picker().requireView().findViewById(R.id.bt_positive).isEnabled());
        assertFalse(((TextView) picker().requireView().findViewById(R.id.tvDates)).getText().toString().isEmpty());
    }

    @Test
    public void departureBeforeArrivalRefused() throws Exception {
        openDatePicker();
        // The same days in reverse order, departure before arrival; OK must stay disabled.
        tapDay(3);
        tapDay(1);
        assertFalse(picker().requireView().findViewById(R.id.bt_positive).isEnabled());
    }

    @Test
    public void bookingMadeAppearsInMyBookingsWithItsDetails() throws Exception {
        openDatePicker();
        tapDay(1);
        tapDay(3);
        // The booking is made on the page before the list opens, so the list loads after the new
        // booking is stored.
        bookOnThePage();

        FragmentActivity list = Robolectric.buildActivity(BookingListActivity.class,
                ActivityRoutes.INSTANCE.getBookingList().buildIntent(app)).setup().get();
        AppStart.settle(10);
        RecyclerView bookings = list.findViewById(R.id.lvDealList);
        // one row a booking kept (the database outlives a test within this class's run)
        assertEquals(new BookingDao(app).findAll().size(), bookings.getAdapter().getItemCount());
        // Measuring with 0 specs (UNSPECIFIED) and laying out at 1000×2000 makes the RecyclerView
        // create its row children, which are then searched by text.
        bookings.measure(0, 0);
        bookings.layout(0, 0, 1000, 2000);
        for (int i = 0; i < bookings.getChildCount(); i++) {
            // Every row whose text mentions "Powered site" is clicked; the next started intent is
            // then taken as the details screen.
            if (text(bookings.getChildAt(i)).contains("Powered site")) bookings.getChildAt(i).performClick();
        }
        AppStart.settle(5);
        Intent details = shadowOf(list).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(BookingDetailsActivity.class, details).setup().get();
        AppStart.settle(10);
        assertTrue(text(shown.getWindow().getDecorView()).contains("Powered site"));

        shown.findViewById(R.id.btReceipt).performClick();
        AppStart.settle(2);
        Activity receipt = Robolectric.buildActivity(nz.co.zenteto.ui.webview.GenericWebViewActivity.class,
                shadowOf(shown).getNextStartedActivity()).setup().get();
        AppStart.settle(5);
        // The receipt screen's WebView is found anywhere under the decor view, and its last loaded
        // URL is fetched directly to check the receipt body.
        String url = shadowOf(webView(receipt.getWindow().getDecorView())).getLastLoadedUrl();
        // openStream issues a GET; an error status from the server makes it throw and fail the
        // test.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Powered site"));
        }
    }

    /** The chosen dates' OK; the user books on the booking site it opens (the test's own call), which then shows the booking made. */
    private String bookOnThePage() throws Exception {
        // Clicking OK is expected to start BookingWebViewActivity, which the assertion below
        // checks before the activity is built from that intent.
        picker().requireView().findViewById(R.id.bt_positive).performClick();
        AppStart.settle(2);
        Intent started = shadowOf(profile).getNextStartedActivity();
        assertEquals(BookingWebViewActivity.class.getName(), started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(BookingWebViewActivity.class, started).setup().get();
        // The WebView is assumed to be the first child of the content frame; any other layout
        // fails the cast.
        WebView view = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView web = shadowOf(view);
        // The POST stands in for the user's booking on the page; its response body is the booked
        // result the page would show.
        String booked = post(web.getLastLoadedUrl());
        // Finishing the page makes the activity evaluate its script; the callback registered there
        // is then answered with the JSON-quoted body, the form evaluateJavascript gives a string
        // result.
        web.getWebViewClient().onPageFinished(view, web.getLastLoadedUrl());
        web.getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(booked));
        AppStart.settle(5);
        // Returns the URL loaded after the booking was read, which the one-date test checks for
        // its arrival date.
        return web.getLastLoadedUrl();
    }

    @Test
    public void activityBookedForOneDateIsKept() throws Exception {
        // POI 1012 is booked with a single tapped day, so only an arrival date is chosen.
        openDatePicker(1012L);
        tapDay(1);
        String url = bookOnThePage();
        // The URL must carry arrival_date as a query parameter in yyyy-MM-dd form, e.g.
        // "?arrival_date=2024-05-01" or "&arrival_date=2024-05-01&n=1", and must not contain
        // "%7B".
        assertTrue(url, url.matches(".*[?&]arrival_date=\\d{4}-\\d{2}-\\d{2}(&.*)?") && !url.contains("%7B"));
        // kept with its product (the workshop tour, 301) and date
        Booking kept = new BookingDao(app).findAll().stream().filter(b -> "301".equals(b.getReference())).findFirst().orElse(null);
        assertNotNull(kept);
        assertNotNull(kept.getStartDate());
    }

    /**
     * Depth-first search that returns the first WebView found, or null when the tree has none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static String text(View view) {
        // Each TextView adds its text plus a newline and children follow in order, so contains()
        // checks run across the whole tree.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static String post(String url) throws Exception {
        // A POST with no body; getInputStream throws IOException on an error status, so a refused
        // request fails the caller.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

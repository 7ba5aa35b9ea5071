/*
 * Exercises the deals flows under Robolectric against the stub server. Before each test the app is
 * launched, fine location and GPS are enabled, and a poll from a fixed location fills the deal
 * database. Tests open deal screens through the app's routes, press dialog buttons found by
 * fragment tag, and pay by POSTing the payment page's URL themselves, then feeding the response
 * into the WebView callbacks and handing the payment screen's result back to the deal screen.
 * Lists are laid out whole and matched against a fixed nearest-first list of POI names. Expected
 * counts are read from DealDao at assertion time.
 */
package nz.co.zenteto.deals;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.dao.DealDao;
import nz.co.zenteto.data_and_sync.entity.Deal;
import app.navigation5.ActivityRoutes;
import app.navigation5.NavOrigin;
import app.poll.PollSync;
import nz.co.zenteto.AppStart;
import nz.co.zenteto.R;
import nz.co.zenteto.app_component.deals.details.DealActivity;
import nz.co.zenteto.app_component.deals.payment.PaymentActivity;
import nz.co.zenteto.app_component.deals.view.ui.DealClaimedListActivity;
import nz.co.zenteto.app_component.deals.view.ui.DealListFragment;
import nz.co.zenteto.app_component.deals.view.ui.PoiDealListActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Deals from the app's start: details, claim and pay, vouchers and receipt, claimed deals. */
@RunWith(RobolectricTestRunner.class)
public class DealsTest {

    /**
     * Set fresh before each test: the application context and the location the poll is sent from.
     */
    private Context app;
    private Location here;

    /**
     * The stub server runs for all tests in the class, so its orders and stock outlive a single
     * test.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** The app started and a poll from Cuba Street installed the deals around it. */
    @Before
    public void start() throws Exception {
        AppStart.launch();
        app = RuntimeEnvironment.getApplication();
        // The permission and the enabled GPS provider come before the poll, so that a location is
        // available to the app.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-41.2947);
        here.setLongitude(174.7757);
        // Polls with the location set, and fails the test when the result is 1.
        assertNotEquals(1, new PollSync().sendPoll(app, here));
    }

    /**
     * Opens a deal with the list origin and runs the screen to visible, because Robolectric does
     * not launch intents itself.
     */
    private DealActivity openDeal(long dealId) throws Exception {
        Intent intent = ActivityRoutes.INSTANCE.deal(dealId, NavOrigin.LIST).buildIntent(app);
        DealActivity deal = Robolectric.buildActivity(DealActivity.class, intent).setup().get();
        AppStart.settle(10);
        return deal;
    }

    private static AlertDialog dialog(FragmentActivity activity, String tag) {
        // Throws NullPointerException if no fragment has the tag, and ClassCastException if its
        // dialog is not an androidx AlertDialog.
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Claims one voucher: the FAB, the quantity dialog's OK; answers the payment screen the app starts. */
    private ActivityController<PaymentActivity> claim(DealActivity deal) throws Exception {
        deal.findViewById(R.id.floating_action_bt_book).performClick();
        AppStart.settle(2);
        // OK accepts the dialog's preset quantity. The longer settle leaves room for the
        // reservation round trip before the next started activity is read.
        dialog(deal, "ClaimDealDialog").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle(20);
        Intent started = shadowOf(deal).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), started.getComponent().getClassName());
        // Built from the started intent with setup, so that the payment screen loads its page.
        ActivityController<PaymentActivity> payment = Robolectric.buildActivity(PaymentActivity.class, started).setup();
        AppStart.settle(2);
        return payment;
    }

    private static String post(String url) throws Exception {
        // Sends a bodyless POST. getInputStream throws IOException on an HTTP error status, which
        // unpaidPaymentLeavesTheDealUnclaimed relies on once the order is released.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Returns the payment screen's result to the deal, as Android does when it finishes. */
    private static void back(DealActivity deal, ActivityController<PaymentActivity> payment) throws Exception {
        PaymentActivity shown = payment.get();
        assertTrue(shown.isFinishing());
        // Passes the payment screen's own intent as the request, together with its result code and
        // data, to the deal screen.
        shadowOf(deal).receiveResult(shown.getIntent(), shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
        AppStart.settle(10);
    }

    /** Claims one voucher of the deal and pays on the billing page (the test's own call pays). */
    private void claimAndPay(DealActivity deal) throws Exception {
        ActivityController<PaymentActivity> payment = claim(deal);
        // Assumes the payment screen's content view holds the WebView as its first child.
        WebView view = (WebView) ((android.view.ViewGroup) payment.get().findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView web = shadowOf(view);
        String paid = post(web.getLastLoadedUrl());
        // The page now shows the paid order, which the payment screen reads.
        web.getWebViewClient().onPageFinished(view, web.getLastLoadedUrl());
        // JSONObject.quote turns the body into a JSON string literal, the form evaluateJavascript
        // hands its callback; for example {"a":1} becomes "{\"a\":1}". onPageFinished must run
        // first, so the screen has asked for the page's content.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(paid));
        AppStart.settle(10);
        back(deal, payment);
    }

    /** The POIs with deals, nearest to Cuba Street first. */
    private static final List<String> NEAREST_FIRST = List.of("Cuba Street Eatery", "Weta Workshop Experience", "Petone Beach Campground");

    /** The POI of each row of a deal list, in the list's order (laid out whole, so each row is bound). */
    private static List<String> rowPois(RecyclerView list) {
        // An exact 1080 by 20000 layout binds every row, so findViewHolderForAdapterPosition
        // returns non-null; if the rows were taller in total, it would return null and throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> pois = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            String row = text(list.findViewHolderForAdapterPosition(i).itemView);
            // A row adds every listed name its text contains, in list order, so a row naming two
            // POIs adds both.
            NEAREST_FIRST.stream().filter(row::contains).forEach(pois::add);
        }
        return pois;
    }

    /** Rows at two or more POIs, nearest first. */
    private static void assertNearestFirst(List<String> rows) {
        assertTrue(String.valueOf(rows), rows.size() >= 2);
        // Filtering the fixed list by membership gives each name once, in nearest order. For
        // example, rows [second, first] become [first, second] and fail, and so does a duplicated
        // name.
        assertEquals(NEAREST_FIRST.stream().filter(rows::contains).collect(Collectors.toList()), rows);
    }

    @Test
    public void claimedDealAppearsAmongClaimedDealsWithItsVouchers() throws Exception {
        claimAndPay(openDeal(7001));
        assertTrue(new DealDao(app).findById(7001).isClaimed());
        // A second claimed deal makes sure the claimed list has two rows to order.
        claimAndPay(openDeal(7005));

        Activity claimed = Robolectric.buildActivity(DealClaimedListActivity.class,
                ActivityRoutes.INSTANCE.getDealClaimedList().buildIntent(app)).setup().get();
        // The location is delivered after the screen starts, so that it can sort by distance.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        AppStart.settle(10);
        RecyclerView list = claimed.findViewById(R.id.lvDealList);
        // one row per POI with claimed deals (the database outlives a test within this class's run)
        assertEquals(new DealDao(app).findClaimed().stream().map(Deal::getPoiId).distinct().count(), list.getAdapter().getItemCount());
        assertNearestFirst(rowPois(list));

        DealActivity again = openDeal(7001);
        again.findViewById(R.id.floating_action_bt_book).performClick();
        AppStart.settle(2);
        TextView codes = dialog(again, "VoucherInfoDialog").findViewById(R.id.tvVoucherCodes);
        // The whole text must be exactly one code line of that form, which shows a single voucher.
        assertTrue(codes.getText().toString().matches("V\\d+-1\\n"));
    }

    @Test
    public void unpaidPaymentLeavesTheDealUnclaimed() throws Exception {
        DealActivity deal = openDeal(7002);
        ActivityController<PaymentActivity> payment = claim(deal);
        WebView page = (WebView) ((android.view.ViewGroup) payment.get().findViewById(android.R.id.content)).getChildAt(0);
        // The URL is saved before going back, so the test can try to pay it after the release.
        String payUrl = shadowOf(page).getLastLoadedUrl();
        payment.get().getOnBackPressedDispatcher().onBackPressed();
        back(deal, payment);
        assertFalse(new DealDao(app).findById(7002).isClaimed());
        // the unpaid reservation was released, so its order can no longer be paid
        assertThrows(java.io.IOException.class, () -> post(payUrl));
        // The action button must not have turned into view-vouchers.
        assertNotEquals(app.getString(R.string.view_vouchers), ((TextView) deal.findViewById(R.id.floating_action_bt_book)).getText().toString());
    }

    @Test
    public void soldOutReservationShowsTheServersError() throws Exception {
        DealActivity deal = openDeal(7004);
        deal.findViewById(R.id.floating_action_bt_book).performClick();
        AppStart.settle(2);
        dialog(deal, "ClaimDealDialog").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle(20);
        TextView message = dialog(deal, "SimpleDialog").findViewById(R.id.tvMessage);
        // The expected text is the plural resource for quantity 0, formatted with 0.
        assertEquals(deal.getResources().getQuantityString(R.plurals.not_enough_available, 0, 0), message.getText().toString());
        // A refused reservation must not open the payment screen.
        assertEquals(null, shadowOf(deal).getNextStartedActivity());
    }

    @Test
    public void receiptRequestReachesTheServer() throws Exception {
        DealActivity deal = openDeal(7003);
        claimAndPay(deal);
        deal.findViewById(R.id.floating_action_bt_book).performClick();
        AppStart.settle(2);
        // After paying, the same button opens the vouchers dialog, which has the receipt field.
        AlertDialog vouchers = dialog(deal, "VoucherInfoDialog");
        ((TextView) vouchers.findViewById(R.id.etEmail)).setText("me@example.com");
        vouchers.findViewById(R.id.btSendReceipt).performClick();
        AppStart.settle(20);
        assertEquals(app.getString(R.string.email_send_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void poiDealsListed() throws Exception {
        Activity list = Robolectric.buildActivity(PoiDealListActivity.class, ActivityRoutes.INSTANCE.poiDealList(1007).buildIntent(app)).setup().get();
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        AppStart.settle(10);
        RecyclerView rows = list.findViewById(R.id.lvDealList);
        assertEquals(1, rows.getAdapter().getItemCount());
        String distance = ((TextView) rows.getChildAt(0).findViewById(R.id.tvDistance)).getText().toString();
        // The copy keeps the longitude and the time, so only the latitude and the elapsed time
        // below differ.
        Location away = new Location(here);
        away.setLatitude(-41.32);
        // Two minutes later, past the app's one-minute interval between location updates.
        away.setElapsedRealtimeNanos(here.getElapsedRealtimeNanos() + 120_000_000_000L);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(away);
        AppStart.settle(10);
        // The same deal from a new place is bound again with its new distance.
        assertNotEquals(distance, ((TextView) rows.getChildAt(0).findViewById(R.id.tvDistance)).getText().toString());
    }

    /** The deals tab (until the main screen lands, hosted on its own): the unclaimed deals around, one row per POI. */
    @Test
    public void dealsTabListsTheDealsAround() throws Exception {
        // The location is set before the fragment exists, so the list can use it from its first
        // load.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        FragmentActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously to a bare activity, so its view exists before
        // settle.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DealListFragment()).commitNow();
        AppStart.settle(10);
        // Counts POIs with unclaimed deals in range, since the list has one row per POI.
        long pois = new DealDao(app).findUnclaimedInRange().stream().map(Deal::getPoiId).distinct().count();
        RecyclerView list = host.findViewById(R.id.lvDealList);
        assertEquals(pois, list.getAdapter().getItemCount());
        assertNearestFirst(rowPois(list));
    }

    @Test
    public void dealDetailsShown() throws Exception {
        DealActivity deal = openDeal(7001);
        // String.valueOf turns a null title into "null", so the assertion fails instead of
        // throwing.
        assertEquals("Coffee and scone", String.valueOf(((com.google.android.material.appbar.CollapsingToolbarLayout) deal.findViewById(R.id.main_collapsing)).getTitle()));
        assertTrue(text(deal.getWindow().getDecorView()).contains("Any hot drink with a fresh scone."));
    }

    private static String text(View view) {
        // Concatenates each TextView's text with a newline, depth-first and hidden views included,
        // unlike the visible-only texts helper in ProfileActivityTest.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            all.append(text(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}

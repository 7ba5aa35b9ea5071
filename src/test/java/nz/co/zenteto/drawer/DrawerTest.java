/*
 * Robolectric tests that bring the app from its first launch to the main screen and then exercise
 * the drawer's entries and two bottom-navigation tabs against a stub server. The server is started
 * once before the class and stopped after it. Every test begins with main(), directly or through
 * drawer(). main() launches the app, writes the terms and walkthrough preferences, and builds the
 * launcher activity again so it opens on the main screen. find() then walks the fragment tree to
 * reach the drawer or a tab. Clicks are followed by AppStart.settle, and the helpers open() and
 * started() read the intent the click started from the activity's shadow; open() also builds that
 * activity so its views can be checked.
 */
package nz.co.zenteto.drawer;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.Checkable;
import android.widget.ListPopupWindow;
import android.widget.RadioGroup;

import androidx.lifecycle.LiveData;

import com.google.android.material.chip.ChipGroup;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import app.menu.ProfileFilterRepository;
import app.menu.util.ProfileSelectionStorage;
import app.thl.ThlRemoteMenuRepository;
import menu.SelectedProfileFilters;
import network.ProfileFilterCache;
import network.ProfileFilterRemoteSource;
import nz.co.zenteto.data_and_sync.sync.SyncService;
import nz.co.zenteto.menu.model.RemoteMenu;
import nz.co.zenteto.ui.webview.GenericWebViewActivity;
import resource.Resource;
import ui.ProfileSettingFragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Method;

import app.config.AppPrefs;
import app.dao.PollStatusDao;
import app.favourites.SyncRecord;
import app.navigation5.ActivityRoutes;
import app.navigation5.NavOrigin;
import nz.co.zenteto.AppStart;
import nz.co.zenteto.R;
import nz.co.zenteto.app_component.favourite.FavouritesActivity;
import nz.co.zenteto.app_component.main_menu.menu.HTMLContentMenuActivity;
import nz.co.zenteto.app_component.main_menu.menu.SimpleContentActivity;
import nz.co.zenteto.app_component.map.DrawerContentFragment;
import nz.co.zenteto.app_component.navigation.tabs.ExploreFragment;
import nz.co.zenteto.app_component.profile.ProfileActivity;
import nz.co.zenteto.menu.ui.DynamicMenuContentActivity;
import nz.co.zenteto.menu.ui.MenuItemView;
import stubserver.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's jobs and the explore tab, from the app's start to the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerTest {

    /**
     * Runs once before any test of the class, so every test shares the one server; the URLs
     * asserted below are built from StubServer.url(), so pages and menus the app loads here come
     * from it.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Runs once after the last test of the class, whatever the tests' outcome.
     */
    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /**
     * Starts the app (registration and database download), records terms and walkthrough seen as the
     * disclaimer's accept and the walkthrough's end do, and starts the launcher again: the main screen.
     */
    static FragmentActivity main() throws Exception {
        Activity first = AppStart.launch();
        // Storing these versions here replaces clicking through the disclaimer and walkthrough,
        // which MapTabTest's openMapTab does by hand instead.
        AppPrefs.setTermsVersion(first, 10);
        AppPrefs.setWalkthroughVersionSeen(first, 4);
        // The launch intent names the package's launcher activity, and the class built with it is
        // the first activity's own class, so a new instance starts and reads the preferences just
        // written.
        Intent intent = first.getPackageManager().getLaunchIntentForPackage(first.getPackageName());
        // setup() drives the activity through create, start, resume and visible, so its fragments
        // are attached before settle runs and before callers search for them.
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(first.getClass(), intent).setup().get();
        AppStart.settle(20);
        return main;
    }

    static DrawerContentFragment drawer() throws Exception {
        // Each call builds a fresh main screen; the assertion fails at once if no
        // DrawerContentFragment is anywhere in the fragment tree.
        DrawerContentFragment drawer = find(main().getSupportFragmentManager(), DrawerContentFragment.class);
        assertNotNull("drawer shown", drawer);
        return drawer;
    }

    /**
     * Depth-first: each fragment is tested before its children, reached through its child fragment
     * manager, so the first match in that order wins. Null comes back when nothing matches,
     * including for a manager with no fragments.
     */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Clicks a drawer view and returns the activity it starts, created. */
    static Activity open(DrawerContentFragment drawer, View view, Class<? extends Activity> expected) throws Exception {
        view.performClick();
        AppStart.settle(3);
        // getNextStartedActivity takes the intent off the shadow's queue, so each started intent
        // is read only once; if the click started nothing, the null makes the next line throw a
        // NullPointerException rather than an assertion failure.
        Intent next = shadowOf(drawer.requireActivity()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Robolectric records a started intent but never starts its activity, so the intent is
        // replayed into a new activity of the expected class for the caller to inspect.
        Activity shown = Robolectric.buildActivity(expected, next).setup().get();
        AppStart.settle(5);
        return shown;
    }

    /** The intent the drawer started, taken out of the chooser it is wrapped in. */
    static Intent started(DrawerContentFragment drawer) throws Exception {
        AppStart.settle(2);
        Intent next = shadowOf(drawer.requireActivity()).getNextStartedActivity();
        // Some actions arrive wrapped in an ACTION_CHOOSER intent whose EXTRA_INTENT holds the
        // real one; that inner intent is returned, and any other intent is returned as it was
        // started.
        return Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
    }

    static MenuItemView item(ViewGroup menu, String title) {
        // Only the menu's direct children are scanned, and the title must be exactly equal; a
        // missing title fails the test with its name instead of returning null.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View v = menu.getChildAt(i);
            if (v instanceof MenuItemView && title.equals(((MenuItemView) v).getTitle())) return (MenuItemView) v;
        }
        throw new AssertionError("no menu item " + title);
    }

    @Test
    public void favouriteAddedIsListed() throws Exception {
        DrawerContentFragment drawer = drawer();
        // The profile intent for POI 1001 is built through the app's own route, so it carries
        // whatever extras that route sets; the null is the route's third argument as the test
        // passes it.
        Intent poi = ActivityRoutes.INSTANCE.profile(1001L, NavOrigin.MAP, null).createIntent(drawer.requireContext());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, poi).setup().get();
        AppStart.settle(5);
        // The add-favourite item is tapped on the profile's options menu; the settle after it
        // comes before the drawer opens the favourites list.
        shadowOf(profile).clickMenuItem(R.id.menuAddFavourite);
        AppStart.settle(5);
        Activity favourites = open(drawer, drawer.requireView().findViewById(R.id.menuFavourite), FavouritesActivity.class);
        RecyclerView list = favourites.findViewById(R.id.lvPoiList);
        // Exactly one row is expected: the favourite just added.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private static ProfileSettingFragment profileSettings(DrawerContentFragment drawer) throws Exception {
        // The dialog is found by the tag it is shown under. The cast fails if another fragment
        // holds that tag, and the result is null if none does.
        drawer.requireView().findViewById(R.id.button_profile_settings).performClick();
        AppStart.settle(10);
        return (ProfileSettingFragment) drawer.requireActivity().getSupportFragmentManager().findFragmentByTag("DealSettingsDialog");
    }

    @Test
    public void profileFilterChosenIsStoredAndSent() throws Exception {
        DrawerContentFragment drawer = drawer();
        ProfileSettingFragment dialog = profileSettings(drawer);
        ChipGroup countries = dialog.requireView().findViewById(R.id.chipGroup);
        // The first country chip and the second brand button (index 1), together with the dropdown
        // row below, make up the stored triple asserted after saving.
        countries.getChildAt(0).performClick();
        RadioGroup brands = dialog.requireView().findViewById(R.id.radioGroup);
        brands.getChildAt(1).performClick();
        // a tap on the dropdown's "Ultima" row (the blank row first)
        AutoCompleteTextView models = dialog.requireView().findViewById(R.id.dropdown);
        // showDropDown opens the popup so its list exists. The private mPopup field is read by
        // reflection because AutoCompleteTextView offers no public way to click one of its rows.
        // Position 2 is counted with the blank row at 0, and performItemClick returns false if no
        // row was clicked.
        models.showDropDown();
        AppStart.settle(2);
        assertTrue(((ListPopupWindow) ReflectionHelpers.getField(models, "mPopup")).performItemClick(2));
        dialog.requireView().findViewById(R.id.saveButton).performClick();
        AppStart.settle(3);
        // The selection is read back through a new storage object rather than from the dialog, so
        // the assertion covers what was persisted. List.toString gives the bracketed,
        // comma-separated form compared here.
        SelectedProfileFilters stored = new ProfileSelectionStorage(drawer.requireContext()).getSelectedFilters();
        assertEquals("[NZ, maui, maui-ultima]", List.of(stored.getCountry(), stored.getBrand(), stored.getModel()).toString());

        // reopened, the dialog marks the three
        dialog = profileSettings(drawer);
        // The views are looked up again because profileSettings returned a new dialog instance;
        // its checked chip, radio button and dropdown text must come from the stored selection.
        countries = dialog.requireView().findViewById(R.id.chipGroup);
        brands = dialog.requireView().findViewById(R.id.radioGroup);
        assertTrue(((Checkable) countries.getChildAt(0)).isChecked());
        assertTrue(((Checkable) brands.getChildAt(1)).isChecked());
        assertEquals("Ultima", ((TextView) dialog.requireView().findViewById(R.id.dropdown)).getText().toString());
        // the remote menu of the selection: the server adds the chosen country's own items
        ProfileFilterRepository filters = new ProfileFilterRepository(drawer.requireContext());
        // The menu repository is built by hand from a cache, a remote source and a filter
        // repository that reads the selection just saved.
        LiveData<Resource<RemoteMenu>> menu = new ThlRemoteMenuRepository(new ProfileFilterCache(drawer.requireContext()),
                new ProfileFilterRemoteSource(), filters).getMenu(null);
        // The empty observer makes the LiveData active so it produces a value; the value is then
        // read directly after the settle.
        menu.observeForever(answer -> { });
        AppStart.settle(10);
        // getValue is null if nothing was set during the settle, which fails here with a
        // NullPointerException.
        RemoteMenu answer = menu.getValue().getData();
        // The menu's own text doubles as the failure message, so a missing item shows what the
        // server returned instead.
        assertTrue(answer.toString(), answer.toString().contains("Road conditions"));
    }

    @Test
    public void serverMenuItemOpensItsPage() throws Exception {
        DrawerContentFragment drawer = drawer();
        // Help is looked up in the dynamic menu wrapper, the part filled from the server's menu,
        // not in the static wrapper.
        MenuItemView help = item(drawer.requireView().findViewById(R.id.wrapperDynamicMenu), "Help");
        Activity content = open(drawer, help, DynamicMenuContentActivity.class);
        WebView page = content.findViewById(R.id.webView);
        // The expected URL is the stub server's base plus the content path, so the item must open
        // a page served by the stub server.
        assertEquals(StubServer.url() + "/api-v1/content/help", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void staticMenuItemsOpenTheirPages() throws Exception {
        DrawerContentFragment drawer = drawer();
        ViewGroup menu = drawer.requireView().findViewById(R.id.wrapperCustomMenu);
        Activity contact = open(drawer, item(menu, "Contact"), SimpleContentActivity.class);
        // Drains any intent queued while the contact screen was created, so the next read gets the
        // one the phone tap starts.
        shadowOf(contact).getNextStartedActivity();
        contact.findViewById(R.id.contactPhone).performClick();
        // The phone tap must start an intent whose data is a tel: URI for the contact number.
        assertEquals("tel:+6440000000", shadowOf(contact).getNextStartedActivity().getDataString());
        Activity about = open(drawer, item(menu, "About"), HTMLContentMenuActivity.class);
        // The about screen is checked only by a substring of its HTML text view's text.
        assertTrue(((TextView) about.findViewById(R.id.tvHTML)).getText().toString().contains("Plan your trip"));
        // This item starts no activity; it shows a dialog, which ShadowDialog records as the
        // latest one.
        item(menu, "Connect with Us").performClick();
        AppStart.settle(2);
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void notificationSettingsOpen() throws Exception {
        DrawerContentFragment drawer = drawer();
        drawer.requireView().findViewById(R.id.menuSettings).performClick();
        // started() unwraps a chooser if the notification settings intent came inside one.
        Intent next = started(drawer);
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.getAction());
    }

    @Test
    public void feedbackMailIsWritten() throws Exception {
        DrawerContentFragment drawer = drawer();
        drawer.requireView().findViewById(R.id.menuFeedback).performClick();
        Intent next = started(drawer);
        assertEquals(Intent.ACTION_SENDTO, next.getAction());
        // The address is taken from the same string resource the app uses, so the test follows any
        // change to it; only the first EXTRA_EMAIL entry is compared.
        assertEquals(drawer.getString(R.string.feedback_email), next.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void rateTheAppShowsTheRatingDialog() throws Exception {
        DrawerContentFragment drawer = drawer();
        drawer.requireView().findViewById(R.id.menuRate).performClick();
        AppStart.settle(2);
        // getLatestDialog is the last dialog created; isShowing checks that it is still up after
        // the settle.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareInvitationCarriesTheDownloadLink() throws Exception {
        DrawerContentFragment drawer = drawer();
        drawer.requireView().findViewById(R.id.menuShare).performClick();
        AppStart.settle(2);
        // The chooser is unwrapped by hand here, so a share started without a chooser makes the
        // next line throw a NullPointerException.
        Intent chooser = shadowOf(drawer.requireActivity()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // startsWith is used because more text follows the invitation, which is the invitation
        // string formatted with the app's name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(drawer.getString(R.string.share_invitation, drawer.getString(R.string.app_name))));
    }

    @Test
    public void logoOpensTheWebsite() throws Exception {
        DrawerContentFragment drawer = drawer();
        drawer.requireView().findViewById(R.id.geozoneLogo).performClick();
        // The logo must start an intent whose data is the fixed website URL.
        assertEquals("https://www.appmaker.example", started(drawer).getDataString());
    }

    /** The explore tab asks for the feed page; the page's openPOI and openLink calls open the POI and the link. */
    @Test
    public void exploreBridgeOpensPoiAndLink() throws Exception {
        FragmentActivity main = main();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_explore);
        // Selecting the explore item shows ExploreFragment, whose WebView must have been asked to
        // load the feed page.
        AppStart.settle(5);
        ExploreFragment explore = find(main.getSupportFragmentManager(), ExploreFragment.class);
        WebView web = explore.requireView().findViewById(R.id.webView);
        String feed = shadowOf(web).getLastLoadedUrl();
        assertTrue(feed, feed.contains("explore-feed/index"));
        // Robolectric's WebView loads nothing and fires no client callbacks, so the client's
        // onPageStarted is called directly with the feed URL before the bridge is read.
        shadowOf(web).getWebViewClient().onPageStarted(web, feed, null);
        // The name is the one the page calls through; null here means the interface was not added,
        // and getClass below would then throw.
        Object bridge = shadowOf(web).getJavascriptInterface("GeoZone");
        // The bridge's methods are reached by reflection because its class is known only at run
        // time; setAccessible lets the call go through even if that class is not public.
        Method openPoi = bridge.getClass().getMethod("openPOI", long.class);
        openPoi.setAccessible(true);
        openPoi.invoke(bridge, 1002L);
        // openPOI must start the profile activity from the main activity, with the id as the poiId
        // extra.
        Intent poi = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), poi.getComponent().getClassName());
        assertEquals(1002L, poi.getLongExtra("poiId", 0));
        Method openLink = bridge.getClass().getMethod("openLink", String.class);
        openLink.setAccessible(true);
        openLink.invoke(bridge, StubServer.url() + "/api-v1/content/news");
        Intent link = shadowOf(main).getNextStartedActivity();
        // The link intent is replayed into the app's web view activity, whose content WebView must
        // load the same URL.
        Activity page = Robolectric.buildActivity(GenericWebViewActivity.class, link).setup().get();
        AppStart.settle(3);
        assertEquals(StubServer.url() + "/api-v1/content/news", shadowOf((WebView) page.findViewById(R.id.wvContent)).getLastLoadedUrl());
    }

    @Test
    public void recommendationsTabListsNearbyPois() throws Exception {
        FragmentActivity main = main();
        // Both location permissions are granted before a fix is fed, so the recommendations tab
        // can read the position without a permission request.
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(-41.29);
        here.setLongitude(174.78);
        here.setTime(System.currentTimeMillis());
        // simulateLocation hands this fix to the shadow LocationManager, where the tab can pick it
        // up.
        shadowOf((android.location.LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.tab_recomendation);
        // The tab is selected only after the fix is fed; with the stub server's data around this
        // point, its list must hold at least one row.
        AppStart.settle(10);
        Fragment tab = find(main.getSupportFragmentManager(), app.recommendation.RecommendationsFragment.class);
        RecyclerView list = tab.requireView().findViewById(R.id.lvRecommendations);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}

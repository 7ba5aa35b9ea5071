/*
 * Robolectric tests of the map tab, each starting the app on the seed data from the stub server.
 * openMapTab launches the app, taps through the terms and walkthrough when they appear, and finds
 * MapContainerSearchFragment. The map's state is read through fields of MapView and GoogleMap
 * reached by reflection. Markers are identified by their snippet, which holds the POI id as a
 * string, and markerPois collects these into a sorted set so assertions compare a stable bracketed
 * list. Location is driven by granting or denying permissions on the shadow application and
 * feeding fixes to the shadow LocationManager, and the permission request is answered by replaying
 * a result to the activity.
 */
package nz.co.zenteto.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import nz.co.zenteto.AppStart;
import nz.co.zenteto.R;
import nz.co.zenteto.app_component.map.MapContainerSearchFragment;
import nz.co.zenteto.app_component.profile.ProfileActivity;
import nz.co.zenteto.app_component.suggestion.SuggestionDetailBottomSheet;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map tab, reached from the app's start on the seed data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapTabTest {
    /**
     * Set by openMapTab and used by every helper, so openMapTab must run first in each test.
     */
    private Activity activity;

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class; every test's app start loads its data from this server.
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        // Runs once after the last test of the class.
        StubServer.stop();
    }

    /** Start, accept the terms, finish the walkthrough: the main screen opens on the map tab. */
    private MapContainerSearchFragment openMapTab() throws Exception {
        activity = AppStart.launch();
        // The first start of the run shows the terms and the walkthrough; later starts go straight on.
        if (activity.findViewById(R.id.btAgree) != null) {
            activity.findViewById(R.id.btAgree).performClick();
            AppStart.settle(30);
            activity.findViewById(R.id.btnWalkthroughDone).performClick();
        }
        // Whichever path was taken, the settle runs before the fragment search; null comes back if
        // the map container is not yet in the tree.
        AppStart.settle(50);
        return find(((FragmentActivity) activity).getSupportFragmentManager(), MapContainerSearchFragment.class);
    }

    /**
     * The same depth-first walk as DrawerTest.find, but for any type, so it also reaches the
     * filter dialog and the suggestion bottom sheet.
     */
    private static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private GoogleMap map() throws Exception {
        MapView view = activity.findViewById(R.id.mapView);
        // The map is read from the MapView's private field rather than through a callback, so it
        // must already be set when this runs; otherwise the null fails in the callers.
        Field field = MapView.class.getDeclaredField("map");
        field.setAccessible(true);
        return (GoogleMap) field.get(view);
    }

    @SuppressWarnings("unchecked")
    private List<Marker> markers() throws Exception {
        Field field = GoogleMap.class.getDeclaredField("markers");
        field.setAccessible(true);
        // Copied into a new list so that markers the map adds or removes later do not change what
        // the caller iterates.
        return new ArrayList<>((List<Marker>) field.get(map()));
    }

    private TreeSet<String> markerPois() throws Exception {
        TreeSet<String> ids = new TreeSet<>();
        // Markers without a snippet are skipped. The TreeSet drops duplicates and sorts the ids as
        // strings; for these four-digit ids that matches numeric order, as in [1007, 1008, 1012].
        for (Marker marker : markers()) if (marker.getSnippet() != null) ids.add(marker.getSnippet());
        return ids;
    }

    @Test
    public void mapShowsSeedPois() throws Exception {
        openMapTab();
        // Counts distinct POI snippets, so a POI drawn by more than one marker still counts once.
        assertEquals(14, markerPois().size());
    }

    @Test
    public void tappedMarkerCardOpensPoi() throws Exception {
        openMapTab();
        Marker marker = null;
        // The last marker with snippet 1009 is kept; if none has it, the listener below is given
        // null.
        for (Marker m : markers()) if ("1009".equals(m.getSnippet())) marker = m;
        // The click listener the fragment registered is taken from GoogleMap's private field and
        // called directly, as a tap on the marker would call it.
        Field listener = GoogleMap.class.getDeclaredField("onMarkerClickListener");
        listener.setAccessible(true);
        ((GoogleMap.OnMarkerClickListener) listener.get(map())).onMarkerClick(marker);
        AppStart.settle(10);
        View card = activity.findViewById(R.id.marker_info_sheet);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Evans Bay Motorhome Park", ((android.widget.TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        ((ViewGroup) card).getChildAt(0).performClick();
        // The tap on the card's first child must open that POI's profile, carrying 1009 as the
        // poiId extra.
        AppStart.settle(5);
        android.content.Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1009L, opened.getLongExtra("poiId", 0));
    }

    @Test
    public void mapTypeFabSwitchesSatelliteAndNormal() throws Exception {
        openMapTab();
        activity.findViewById(R.id.fabMapType).performClick();
        AppStart.settle(5);
        ViewGroup sheet = activity.findViewById(R.id.lFabSheetContent);
        // The sheet is looked up once and reused; each option is picked by its view tag after the
        // FAB opens the sheet again.
        clickTagged(sheet, "SATELLITE");
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map().getMapType());
        activity.findViewById(R.id.fabMapType).performClick();
        AppStart.settle(5);
        clickTagged(sheet, "NORMAL");
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map().getMapType());
    }

    private static void clickTagged(ViewGroup sheet, String tag) throws Exception {
        // findViewWithTag compares the tag with equals, so the tags must be exactly these strings;
        // a missing tag makes performClick throw a NullPointerException.
        sheet.findViewWithTag(tag).performClick();
        AppStart.settle(5);
    }

    /** The my-location button asks for the permission: a grant centres on the fed position, only a denial says it is off. */
    @Test
    public void focusButtonCentresOnFedPosition() throws Exception {
        openMapTab();
        // The fix is fed before the button is tapped, and the grant arrives only as the answer to
        // the request, so the camera moves on the grant to this point at zoom 14.
        feedPosition(-41.29, 174.78);
        answerLocationRequest(true);
        assertEquals(-41.29, map().getCameraPosition().target.latitude, 1e-6);
        assertEquals(174.78, map().getCameraPosition().target.longitude, 1e-6);
        assertEquals(14f, map().getCameraPosition().zoom, 0f);
        assertEquals(0, shownTexts(R.string.location_permission_denied).size());

        // The second round takes the permissions away again and denies the request; only then must
        // the denial text appear, exactly once.
        answerLocationRequest(false);
        assertEquals(1, shownTexts(R.string.location_permission_denied).size());
    }

    /** Taps the my-location button without the permission and answers the request it makes, as the system's dialog does. */
    private void answerLocationRequest(boolean grant) throws Exception {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Permissions are denied first so the tap always makes a request, even after an earlier
        // grant in the same test.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        activity.findViewById(R.id.btFocusUserLocation).performClick();
        AppStart.settle(2);
        Intent asked;
        // Intents started for a result are drained until the permission request appears, since
        // others may be queued before it; if none carries the names extra, the null result throws.
        do {
            asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        } while (!asked.hasExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        String[] names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // A new int array is all zeros, and PERMISSION_GRANTED is 0, so a grant only has to set
        // the shadow permissions; a denial fills every entry with PERMISSION_DENIED.
        int[] results = new int[names.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // The answer goes back as RESULT_OK with the names and results extras, the form the
        // activity reads as a permission result.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        AppStart.settle(5);
    }

    private ArrayList<View> shownTexts(int text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole window for views showing the string resource's text; the size of the
        // list is the number of such views.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private static void feedPosition(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current time and given to the GPS provider, which is enabled
        // on the shadow manager before the fix is simulated.
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(location);
    }

    /** Opens the category list from the toolbar and taps the row with that name. */
    private RecyclerView openCategories() throws Exception {
        ((View) activity.findViewById(R.id.cat).getParent()).performClick();
        // The tap goes to the parent of the cat view, not the view itself; the list must then be
        // visible.
        AppStart.settle(5);
        RecyclerView list = activity.findViewById(R.id.lvCategories);
        assertEquals(View.VISIBLE, list.getVisibility());
        return list;
    }

    /** Lays the list out whole, so each of its rows is bound. */
    private static void layOut(RecyclerView list) {
        // Exact 1080 by 2000 specs give the list a fixed size, so it binds as many rows as fit;
        // rows beyond that height stay unbound and row() cannot find them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
    }

    private static View row(RecyclerView list, String name) {
        // Only attached children are searched, that is, rows the list has laid out; a row matches
        // on the text of its name view.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            android.widget.TextView text = row.findViewById(R.id.tvCategroyName);
            if (text != null && name.equals(text.getText().toString())) return row;
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void categoryNarrowsMarkers() throws Exception {
        openMapTab();
        // Choosing a top category must leave only its POIs' markers, compared as the sorted
        // snippet set.
        row(openCategories(), "Cafes, restaurants and markets").performClick();
        AppStart.settle(20);
        assertEquals("[1007, 1008, 1012]", markerPois().toString());
    }

    @Test
    public void subcategoryListsItsPois() throws Exception {
        openMapTab();
        row(openCategories(), "Campgrounds and motorhome parks").performClick();
        AppStart.settle(5);
        // The list is opened a second time after the parent category is chosen, and laid out so
        // the subcategory row is bound before it is searched.
        RecyclerView categories = openCategories();
        layOut(categories);
        row(categories, "Driveway camping").performClick();
        AppStart.settle(20);
        assertEquals("[1014]", markerPois().toString());
        RecyclerView pois = activity.findViewById(R.id.rvPois);
        // The POI list is laid out too, so its child count is the number of bound rows: one,
        // matching the single marker.
        layOut(pois);
        assertEquals(1, pois.getChildCount());
    }

    @Test
    public void facilityFilterNarrowsFurther() throws Exception {
        openMapTab();
        // The row's filter button opens CategoryFilterDialog instead of choosing the category.
        row(openCategories(), "Campgrounds and motorhome parks").findViewById(R.id.btFilter).performClick();
        AppStart.settle(5);
        DialogFragment dialog = find(((FragmentActivity) activity).getSupportFragmentManager(), app.category.CategoryFilterDialog.class);
        androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog) dialog.getDialog();
        ListView facilities = alert.findViewById(R.id.lvCategory);
        // The first facility is clicked at position 0, then the positive button applies the
        // filter, leaving a single POI.
        facilities.performItemClick(facilities.getChildAt(0), 0, 0);
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.settle(20);
        assertEquals("[1009]", markerPois().toString());
    }

    @Test
    public void searchNeedsThreeLetters() throws Exception {
        openMapTab();
        android.view.MenuItem item = ((Toolbar) activity.findViewById(R.id.tbToolbar)).getMenu().findItem(R.id.search);
        // Expanding the search item creates its SearchView, which is then taken as the item's
        // action view.
        item.expandActionView();
        AppStart.settle(5);
        SearchView search = (SearchView) item.getActionView();
        // With two letters the results info stays hidden; with the third it must show and the
        // markers narrow to one POI.
        search.setQuery("Pe", false);
        AppStart.settle(10);
        assertEquals(View.GONE, activity.findViewById(R.id.tvSearchResultsInfo).getVisibility());
        search.setQuery("Pet", false);
        AppStart.settle(20);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvSearchResultsInfo).getVisibility());
        assertEquals("[1010]", markerPois().toString());
    }

    @Test
    public void suggestionBannerOpensAndDismisses() throws Exception {
        // Permissions are granted and the fix fed before the app starts, so the focus tap needs no
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        feedPosition(-41.2905, 174.782);
        openMapTab();
        activity.findViewById(R.id.btFocusUserLocation).performClick();
        AppStart.settle(20);
        ViewGroup banners = activity.findViewById(R.id.wrapperBanner);
        assertEquals(View.VISIBLE, banners.getVisibility());
        // The banner is found by a numeric view id under the banner wrapper, not by a resource id.
        View banner = banners.findViewById(8001);
        assertNotNull(banner);
        banner.performClick();
        AppStart.settle(10);
        SuggestionDetailBottomSheet sheet = find(((FragmentActivity) activity).getSupportFragmentManager(), SuggestionDetailBottomSheet.class);
        // Opening the detail sheet must hide the tapped banner.
        assertEquals(View.GONE, banner.getVisibility());
        sheet.getDialog().findViewById(R.id.bt_details).performClick();
        AppStart.settle(5);
        // The sheet's details button must open the suggested POI's profile, with 1001 as the poiId
        // extra.
        android.content.Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1001L, opened.getLongExtra("poiId", 0));
    }
}

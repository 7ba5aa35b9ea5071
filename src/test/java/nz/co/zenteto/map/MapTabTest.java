package nz.co.zenteto.map;

import android.app.Activity;
import android.view.View;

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
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import nz.co.zenteto.AppStart;
import nz.co.zenteto.R;
import nz.co.zenteto.app_component.map.MapContainerSearchFragment;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** The map tab (jobs 7-14), reached from the app's start on the seed data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapTabTest {
    private Activity activity;

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** Start, accept the terms, finish the walkthrough: the main screen opens on the map tab. */
    private MapContainerSearchFragment openMapTab() throws Exception {
        activity = AppStart.launch();
        activity.findViewById(R.id.btAgree).performClick();
        AppStart.settle(30);
        activity.findViewById(R.id.btnWalkthroughDone).performClick();
        AppStart.settle(50);
        return find(((FragmentActivity) activity).getSupportFragmentManager(), MapContainerSearchFragment.class);
    }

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
        Field field = MapView.class.getDeclaredField("map");
        field.setAccessible(true);
        return (GoogleMap) field.get(view);
    }

    @SuppressWarnings("unchecked")
    private List<Marker> markers() throws Exception {
        Field field = GoogleMap.class.getDeclaredField("markers");
        field.setAccessible(true);
        return new ArrayList<>((List<Marker>) field.get(map()));
    }

    private TreeSet<String> markerPois() throws Exception {
        TreeSet<String> ids = new TreeSet<>();
        for (Marker marker : markers()) if (marker.getSnippet() != null) ids.add(marker.getSnippet());
        return ids;
    }

    @Test
    public void mapShowsSeedPois() throws Exception {
        openMapTab();
        System.out.println("markers " + markerPois() + " camera " + map().getCameraPosition());
        assertEquals(12, markerPois().size());
    }
}

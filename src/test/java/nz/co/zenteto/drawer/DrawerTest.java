package nz.co.zenteto.drawer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.config.AppPrefs;
import nz.co.zenteto.AppStart;
import nz.co.zenteto.R;
import nz.co.zenteto.app_component.map.DrawerContentFragment;
import stubserver.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's jobs, from the app's start to the map tab's drawer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /**
     * Starts the app (registration and database download), then, as the disclaimer's accept and the
     * walkthrough's end do, records terms and walkthrough seen, and starts the launcher again: the map tab
     * with its drawer.
     */
    static DrawerContentFragment drawer() throws Exception {
        Activity first = AppStart.launch();
        AppPrefs.setTermsVersion(first, 10);
        AppPrefs.setWalkthroughVersionSeen(first, 4);
        Intent intent = first.getPackageManager().getLaunchIntentForPackage(first.getPackageName());
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(first.getClass(), intent).setup().get();
        AppStart.settle(20);
        DrawerContentFragment drawer = find(main.getSupportFragmentManager());
        assertNotNull("drawer shown", drawer);
        return drawer;
    }

    static DrawerContentFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof DrawerContentFragment) return (DrawerContentFragment) f;
            DrawerContentFragment inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void favourites() throws Exception {
        DrawerContentFragment drawer = drawer();
        drawer.requireView().findViewById(R.id.menuFavourite).performClick();
        AppStart.settle(2);
        Intent next = shadowOf(drawer.requireActivity()).getNextStartedActivity();
        System.out.println("NEXT " + next);
    }
}

/*
 * Shared start-up code for the Robolectric tests. launch clears androidx static state left by
 * earlier tests and then builds the activity that the package manager names as the launcher.
 * settle lets main-looper tasks and background threads run for a while. toMainScreen clicks
 * through the onboarding, shown searches nested fragments, and the start test prints what is shown
 * and saves a screenshot. Other test classes call these statics and start StubServer in their own
 * class hooks.
 */
package nz.co.zenteto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start: the stand-in server up, the Application and the launcher activity created as Android
 * creates them, the screen shown printed and saved to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** Runs the main looper and the app's background work for about the given time. */
    public static void settle(int tenthsOfSecond) throws InterruptedException {
        // Each round runs the main looper's due tasks, then sleeps 100 ms of real time so
        // background threads can post results for the next round. settle(5) gives five rounds,
        // about half a second.
        for (int i = 0; i < tenthsOfSecond; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // A final idle runs whatever the last sleep let background threads post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Activity launch() throws Exception {
        // androidx keeps the first Application it sees in a static factory; each Robolectric test has its own.
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // With the field null, the next AndroidViewModel creation builds a factory for this test's
        // Application.
        factory.set(null, null);
        // JobIntentService keeps each service's enqueuer, with the JobScheduler of the app that made it.
        org.robolectric.util.ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(androidx.core.app.JobIntentService.class, "sClassWorkEnqueuer").clear();
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The launcher is whichever activity the manifest marks for launch, so tests follow a
        // change of launcher.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked") Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // About three seconds of settling for start-up work before callers use the activity.
        settle(30);
        return activity;
    }

    /** The fragment of the given class shown in the activity's nav host (or inside it), or null. */
    public static <T extends Fragment> T shown(Activity activity, Class<T> type) {
        // Assumes the activity is a FragmentActivity.
        return find(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        // Depth-first search: a hidden match is skipped but its children are still searched, and
        // the first visible match wins.
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
            T child = find(f.getChildFragmentManager().getFragments(), type);
            if (child != null) return child;
        }
        return null;
    }

    /**
     * Launches the app and goes through the onboarding as a user does: AGREE on the disclaimer, the
     * walkthrough swiped to its last page and DONE. Returns the activity with BottomNavigationFragment shown.
     */
    public static FragmentActivity toMainScreen() throws Exception {
        FragmentActivity activity = (FragmentActivity) launch();
        View agree = activity.findViewById(R.id.btAgree);
        // Each onboarding step is optional; a step whose view is missing is skipped, so a launch
        // already past the disclaimer or the walkthrough still works.
        if (agree != null) {
            agree.performClick();
            settle(30);
        }
        androidx.viewpager2.widget.ViewPager2 pager = activity.findViewById(R.id.walkthroughPager);
        if (pager != null) {
            // Jumps to the last page without animation, because Done is clicked there.
            pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
            settle(5);
            activity.findViewById(R.id.btnWalkthroughDone).performClick();
            settle(30);
        }
        // Failing to reach the main screen shows up here, instead of as a later null.
        if (shown(activity, nz.co.zenteto.app_component.navigation.BottomNavigationFragment.class) == null) {
            throw new AssertionError("the main screen is not shown after the onboarding");
        }
        return activity;
    }

    static void print(String indent, Fragment fragment) {
        // Hidden fragments and their children are left out, so the printout shows only what is
        // visible.
        if (!fragment.isVisible()) return;
        System.out.println(indent + fragment.getClass().getName());
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) print(indent + "  ", child);
    }

    @Test
    public void start() throws Exception {
        // The JVM system property start.main set to true starts the test at the main screen;
        // otherwise it starts at the first screen after launch.
        Activity activity = Boolean.getBoolean("start.main") ? toMainScreen() : launch();
        Activity shown = shadowOf(activity).getNextStartedActivity() == null ? activity
                : Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
                        shadowOf(activity).peekNextStartedActivity().getComponent().getClassName())).setup().get();
        System.out.println("Activity: " + shown.getClass().getName());
        if (shown instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) shown).getSupportFragmentManager().getFragments()) print("  ", f);
        }
        View root = shown.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; it gets real pixels because the class
        // runs in native graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // FileOutputStream needs the target directory to exist; try-with-resources closes the
        // stream.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}

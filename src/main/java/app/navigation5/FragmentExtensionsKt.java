package app.navigation5;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigator;
import androidx.navigation.NavOptions;

import nz.co.zenteto.R;

/**
 * Fragment extensions that apply an "only navigate from the current
 * destination" guard.
 */

public final class FragmentExtensionsKt {

    /**
     * True if the NavController's current destination belongs to this fragment.
     * If the view has no destination id tag yet, it is tagged with the current
     * destination id.
     */
    public static final boolean isCurrentDestination(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        androidx.navigation.NavDestination currentDestination = androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getCurrentDestination();
        Integer currentDestinationId = currentDestination == null ? null : currentDestination.getId();
        View view = fragment.getView();
        // A missing tag falls back to the current id, and on a match the view is tagged with that
        // id. The destination current at the first check is therefore the one later checks are
        // held to.
        Object tag = view == null ? null : view.getTag(R.id.tag_navigation_destination_id);
        if (tag == null) {
            tag = currentDestinationId;
        }
        if (Intrinsics.areEqual(currentDestinationId, tag)) {
            View view2 = fragment.getView();
            // With no view, nothing is stored, and the next check falls back to the current id
            // again.
            if (view2 != null) {
                view2.setTag(R.id.tag_navigation_destination_id, tag);
            }
            return true;
        }
        Log.d("FragmentExtensions", "May not navigate: current destination is not the current fragment.");
        return false;
    }

    /**
     * Default-argument overload. Mask bits 2, 4 and 8 null out bundle, navOptions and extras.
     * destinationId is always passed, and marker is ignored.
     */
    public static void navigate(Fragment fragment, int destinationId, Bundle bundle, NavOptions navOptions, Navigator.Extras extras, int mask, Object marker) {
        if ((mask & 2) != 0) {
            bundle = null;
        }
        if ((mask & 4) != 0) {
            navOptions = null;
        }
        if ((mask & 8) != 0) {
            extras = null;
        }
        navigate(fragment, destinationId, bundle, navOptions, extras);
    }

    /**
     * Navigate from this fragment's controller only if this is the current
     * destination.
     */
    public static final void navigate(Fragment fragment, int destinationId, Bundle bundle, NavOptions navOptions, Navigator.Extras extras) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // When this fragment is not the current destination the call is dropped, with only a debug
        // log.
        if (isCurrentDestination(fragment)) {
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(destinationId, bundle, navOptions, extras);
        }
    }
}

/*
 * Builds the destination's intent with the host activity and starts it from the fragment, showing
 * the activity_not_found toast when the destination is null or no activity handles the intent.
 * requireContext and requireActivity throw IllegalStateException if the fragment is not attached,
 * and that exception is not caught here.
 */
package app.context;

import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.navigation3.IntentDestination;

import nz.co.zenteto.core.R;


public final class FragmentExtensionsKt {
    public static final void startActivityOrNotify(Fragment fragment, IntentDestination destination) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Context context;
        String string;
        // A null destination only shows the toast; nothing is launched.
        if (destination == null) {
            context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "this.requireContext()");
            string = fragment.getString(R.string.activity_not_found);
            Intrinsics.checkNotNullExpressionValue(string, "this.getString(R.string.activity_not_found)");
            ContextExtensionsKt.showToast(context, string);
            return;
        }

        try {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "this.requireActivity()");
            // The intent is built against the host activity, while the launch goes through the
            // fragment's own startActivity.
            fragment.startActivity(destination.createIntent(activity));
        } catch (ActivityNotFoundException e) {
            context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "this.requireContext()");
            string = fragment.getString(R.string.activity_not_found);
            Intrinsics.checkNotNullExpressionValue(string, "this.getString(R.string.activity_not_found)");
            ContextExtensionsKt.showToast(context, string);
        }
    }
}

/*
 * Starts an activity from an IntentDestination on behalf of an Activity, and shows the
 * activity_not_found toast instead of crashing when nothing can be launched. startActivityOrNotify
 * treats a null destination the same as a launch that throws ActivityNotFoundException.
 * startChooserOrNotify requires a destination and wraps its intent in a system chooser titled with
 * chooser_title. Both build the intent with the activity as context.
 */
package app.context;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import app.navigation3.IntentDestination;

import nz.co.zenteto.core.R;


public final class ActivityExtensionsKt {
    public static final void startActivityOrNotify(Activity activity, IntentDestination destination) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        String string;
        // Null is an expected input here: the toast is shown and createIntent is never called.
        if (destination == null) {
             string = activity.getString(R.string.activity_not_found);
            Intrinsics.checkNotNullExpressionValue(string, "this.getString(R.string.activity_not_found)");
            ContextExtensionsKt.showToast(activity, string);
            return;
        }

        try {
            activity.startActivity(destination.createIntent(activity));
        } catch (ActivityNotFoundException e) {
             string = activity.getString(R.string.activity_not_found);
            Intrinsics.checkNotNullExpressionValue(string, "this.getString(R.string.activity_not_found)");
            ContextExtensionsKt.showToast(activity, string);
        }
    }
    public static final void startChooserOrNotify(Activity activity, IntentDestination event) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(event, "event");
        String string;
        try {
            // Any ActivityNotFoundException from launching the chooser falls to the catch below.
            Intent intent = Intent.createChooser(event.createIntent(activity), activity.getString(R.string.chooser_title));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
                string = activity.getString(R.string.activity_not_found);
            Intrinsics.checkNotNullExpressionValue(string, "this.getString(R.string.activity_not_found)");
            ContextExtensionsKt.showToast(activity, string);
        }
    }
}

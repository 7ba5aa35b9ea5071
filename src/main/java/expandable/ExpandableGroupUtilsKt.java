/*
 * Looks up the RecyclerView that holds expanded items inside a parent layout, logging an error
 * when there is none.
 */
package expandable;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


public final class ExpandableGroupUtilsKt {
    // Returns the first direct RecyclerView child of the view, or null if there is none.
    public static final RecyclerView findRecyclerView(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Only direct children are checked, so a RecyclerView nested deeper is not found; a view
        // that is not a ViewGroup, or a group with no children, skips the loop.
        if (view instanceof ViewGroup && ((ViewGroup)view).getChildCount() > 0) {
            int index = 0;
            for(int childCount = ((ViewGroup)view).getChildCount(); index < childCount; ++index) {
                View child = ((ViewGroup)view).getChildAt(index);
                Intrinsics.checkNotNullExpressionValue(child, "getChildAt(index)");
                if (child instanceof RecyclerView) {
                    return (RecyclerView)child;
                }
            }
        }

        // Also reached when the view is not a ViewGroup, so callers must handle a null result.
        Log.e("ExpandableGroupAdapter", "Recycler View for expanded items not found in parent layout.");
        return null;
    }
}

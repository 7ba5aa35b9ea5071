/*
 * The list itself takes focus only when none of its rows can take it.
 */
package extensions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Lets the arrow keys (and a D-pad) move the focus into the list and between its rows. */
fun RecyclerView.teArrowKeysEnabled() {
    isFocusable = true
    descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
}

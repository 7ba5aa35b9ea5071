/*
 * Callers pass the View visibility constants, which are compared as plain ints.
 */
package views

import android.view.View

/** Sets the visibility (View.VISIBLE, INVISIBLE or GONE) only when it differs, so no layout pass is requested otherwise. */
fun View.changeVisibility(visibility: Int) {
    if (this.visibility != visibility) {
        this.visibility = visibility
    }
}

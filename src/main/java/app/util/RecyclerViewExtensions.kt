/*
 * Installs a fresh DefaultItemAnimator in place of any earlier one, with zero add, remove and move
 * durations while change animations stay enabled.
 */
package app.util

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows appear, leave and move without animation; only changed rows animate, crossfading from the
 * old content to the new.
 */
fun RecyclerView.disableDefaultAnimatorAndEnableCrossfade() {
    itemAnimator = DefaultItemAnimator().apply {
        addDuration = 0
        removeDuration = 0
        moveDuration = 0
        supportsChangeAnimations = true
    }
}

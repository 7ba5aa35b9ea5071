/*
 * Adds a divider matching the list's orientation. Call it after setting the layout manager, or a
 * vertical divider is assumed; each call adds another decoration.
 */
package app.recycler

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The look every list of the app shares: a divider between rows, in the list's own orientation. */
object RecyclerViewHelper {

    fun decorate(recyclerView: RecyclerView) {
        val orientation = (recyclerView.layoutManager as? LinearLayoutManager)?.orientation ?: RecyclerView.VERTICAL
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, orientation))
    }
}

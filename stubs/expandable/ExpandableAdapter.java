// Stand-in for an expandable RecyclerView adapter library (not served): the view holder bases of
// parent rows and child rows.
package expandable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ExpandableAdapter {

    private ExpandableAdapter() {
    }

    /** A row of a parent item; a tap on it expands or collapses the parent. */
    public abstract static class ParentViewHolder extends RecyclerView.ViewHolder {
        /** The id of the view inside the row that shows the expanded state. */
        private final int indicatorId;

        public ParentViewHolder(View itemView, int indicatorId) {
            super(itemView);
            this.indicatorId = indicatorId;
        }

        public int getIndicatorId() {
            return indicatorId;
        }
    }

    /** A row of a child item shown below its expanded parent. */
    public abstract static class ChildViewHolder extends RecyclerView.ViewHolder {
        public ChildViewHolder(View itemView) {
            super(itemView);
        }
    }
}

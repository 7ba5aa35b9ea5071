// Stand-in for an expandable RecyclerView adapter library (not served): parent rows that show their
// children below them when tapped, laid out in the adapter's orientation. While expandable is off, taps do nothing.
package expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableBaseAdapter<P extends NetworkHelper.ExpandableItem<C>, C,
        PVH extends ExpandableAdapter.ParentViewHolder, CVH extends ExpandableAdapter.ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public enum Orientation { VERTICAL, HORIZONTAL }

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final Orientation orientation;
    private final List<P> items = new ArrayList<>();
    /** One entry a row: the parent, and for a child row the child as well (else null). */
    private final List<P> rowParents = new ArrayList<>();
    private final List<C> rowChildren = new ArrayList<>();
    private boolean expandable = true;
    private RecyclerView recyclerView;

    protected ExpandableBaseAdapter(Orientation orientation) {
        this.orientation = orientation;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup child, int viewType);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, P parent, int position);

    public abstract void onBindChildViewHolder(CVH childViewHolder, C child, P parent, int position);

    public abstract void onParentExpanded(PVH parentViewHolder, P parent);

    public abstract void onParentCollapsed(PVH parentViewHolder, P parent);

    public abstract void onChildExpanded(PVH parentViewHolder, CVH childViewHolder, C child, P parent);

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public void setItems(List<P> newItems) {
        items.clear();
        items.addAll(newItems);
        rebuildRows();
        notifyDataSetChanged();
    }

    /** Expands the item with that key (and collapses none) as a tap on its row does, when the row is shown. */
    @SuppressWarnings("unchecked")
    public void setExpanded(Object key) {
        for (P item : items) {
            if (item.getExpandKey().equals(key) && !item.expanded) {
                RecyclerView.ViewHolder holder = recyclerView == null ? null
                        : recyclerView.findViewHolderForAdapterPosition(item.position);
                item.expanded = true;
                rebuildRows();
                notifyDataSetChanged();
                if (holder != null) onParentExpanded((PVH) holder, item);
                return;
            }
        }
    }

    private void rebuildRows() {
        rowParents.clear();
        rowChildren.clear();
        for (P parent : items) {
            parent.position = rowParents.size();
            rowParents.add(parent);
            rowChildren.add(null);
            if (parent.expanded && parent.getChildItems() != null) {
                for (C child : parent.getChildItems()) {
                    if (child instanceof NetworkHelper.ExpandableItem) {
                        ((NetworkHelper.ExpandableItem<?>) child).position = rowParents.size();
                    }
                    rowParents.add(parent);
                    rowChildren.add(child);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return rowParents.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rowChildren.get(position) == null ? TYPE_PARENT : TYPE_CHILD;
    }

    /** Lays the rows out in the adapter's orientation, unless the list has a layout manager already. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                    orientation == Orientation.VERTICAL ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = viewType == TYPE_PARENT
                ? onCreateParentViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> onRowClicked(holder));
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        P parent = rowParents.get(position);
        C child = rowChildren.get(position);
        if (child == null) {
            onBindParentViewHolder((PVH) holder, parent, position);
        } else {
            onBindChildViewHolder((CVH) holder, child, parent, position);
        }
    }

    @SuppressWarnings("unchecked")
    private void onRowClicked(RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (!expandable || position == RecyclerView.NO_POSITION) return;
        P parent = rowParents.get(position);
        C child = rowChildren.get(position);
        if (child == null) {
            parent.expanded = !parent.expanded;
            rebuildRows();
            notifyDataSetChanged();
            if (parent.expanded) {
                onParentExpanded((PVH) holder, parent);
            } else {
                onParentCollapsed((PVH) holder, parent);
            }
        } else {
            // The parent's row must be on screen to hand its holder on; a tap otherwise does nothing.
            RecyclerView.ViewHolder parentHolder = recyclerView == null ? null
                    : recyclerView.findViewHolderForAdapterPosition(parent.position);
            if (parentHolder != null) {
                onChildExpanded((PVH) parentHolder, (CVH) holder, child, parent);
            }
        }
    }
}

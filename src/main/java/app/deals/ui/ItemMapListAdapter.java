/*
 * Shows deals grouped per point of interest, one ItemMap per row, each row built from the pager
 * row layout and bound to a TabbedDealsViewHolder. submitItems diffs the new groups against the
 * held list using both the previous and the new location, then replaces the list and dispatches
 * the changes.
 */
package app.deals.ui;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowDealsPagerBinding;
import deals.DealsPerPoiList;
import app.diffing.DealGroupDiffCallback;
import deals.model.ItemMap;
import deals.ui.DealClickListener;
import deals.ui.TabbedDealsViewHolder;

import java.util.ArrayList;

public final class ItemMapListAdapter extends RecyclerView.Adapter<TabbedDealsViewHolder> {
    private final DealClickListener listener;
    /**
     * Owned by the adapter and refilled in place on each submission.
     */
    private ArrayList<ItemMap> items = new ArrayList();
    private Location location;

    public ItemMapListAdapter(DealClickListener dealCardListener) {
        this.listener = dealCardListener;
    }

    public final Location getLocation() {
        return this.location;
    }

    @Override
    public void onBindViewHolder(TabbedDealsViewHolder holder, int index) {
        Object obj = this.items.get(index);
        holder.bind((ItemMap) obj, this.listener);
    }

    @Override
    public TabbedDealsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object companion = TabbedDealsViewHolder.Companion;
        RowDealsPagerBinding it = RowDealsPagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TabbedDealsViewHolder(it, this);
    }

    /**
     * The diff uses the previous location because this.location is only replaced afterwards. It
     * runs before clear, since the callback holds this.items itself and would otherwise compare
     * against an empty list.
     */
    public final void submitItems(DealsPerPoiList listDDm) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DealGroupDiffCallback(this.items, listDDm.getDeals(), this.location, listDDm.getLocation()));
        this.location = listDDm.getLocation();
        this.items.clear();
        this.items.addAll(listDDm.getDeals());
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}

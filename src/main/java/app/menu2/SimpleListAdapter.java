/*
 * Shows a fixed list of SimpleListItem rows in a RecyclerView, inflating one binding per view
 * holder and leaving all drawing and click wiring to SimpleListViewHolder.bind.
 */
package app.menu2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.listbinding.SimpleListItemBinding;

public final class SimpleListAdapter extends RecyclerView.Adapter<SimpleListViewHolder> {

    private final List<SimpleListItem> items;

    public SimpleListAdapter(List<SimpleListItem> items) {
        super();
        // The list is held by reference, and the adapter has no setter or notify call of its own,
        // so later changes show only if the caller notifies the adapter.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(SimpleListViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }

    @Override
    public SimpleListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleListItemBinding binding = SimpleListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleListViewHolder(binding);
    }
}

/*
 * Shows the deals of one point of interest as RecyclerView rows. submitDeals takes the new deals,
 * location and point-of-interest data together, diffs the new deals against the held list and
 * dispatches only the changes. Each bound row receives the listener and the point of interest of
 * the last submission, and each view holder is given this adapter so it can read the current
 * location.
 */
package app.deals.ui;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.RowDealBinding;
import deals.PoiWithLocation;
import app.diffing.DealDiffCallback;
import deals.model.ItemMap;
import deals.ui.DealClickListener;
import deals.ui.DealViewHolder;

import java.util.ArrayList;

import nz.co.zenteto.data_and_sync.entity.Deal;

public final class DealListAdapter extends RecyclerView.Adapter<DealViewHolder> {
    private final DealClickListener listener;
    /**
     * The adapter owns this list; submitDeals replaces its contents in place rather than swapping
     * the reference.
     */
    private ArrayList<Deal> deals = new ArrayList();
    private Location location;
    /**
     * Null until the first submitDeals, in which case rows are bound with a null point of
     * interest.
     */
    private ItemMap userInfo;

    public DealListAdapter(DealClickListener dealCardListener) {
        this.listener = dealCardListener;
    }

    public final Location getLocation() {
        return this.location;
    }

    @Override
    public void onBindViewHolder(DealViewHolder holder, int index) {
        Object obj = this.deals.get(index);
        Deal deal = (Deal) obj;
        ItemMap itemMap = this.userInfo;
        holder.bind(deal, itemMap == null ? null : itemMap.getPoi(), this.listener);
    }

    @Override
    public DealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowDealBinding rowBinding = RowDealBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // ViewPager2 hosts its pages in an internal RecyclerView, so a grandparent of type
        // ViewPager2 means this list is one of its pages.
        if (parent.getParent() instanceof ViewPager2) {
            // Inside a ViewPager2 the row fills the whole page
            rowBinding.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        rowBinding.getRoot().setOnClickListener(view -> onCardClicked(view));

        return new DealViewHolder(rowBinding, this);
    }

    private static final void onCardClicked(View it) {
    }

    /**
     * The old location is saved before overwriting so the diff callback can compare both
     * locations. calculateDiff runs before clear because the callback receives this.deals itself;
     * clearing first would leave it comparing against an empty list.
     */
    public final void submitDeals(PoiWithLocation dealListDDM) {
        Location oldLocation = this.location;
        this.location = dealListDDM.getLocation();
        this.userInfo = dealListDDM.getPoiWithDeals();
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DealDiffCallback(this.deals, dealListDDM.getPoiWithDeals().getDeals(), oldLocation, dealListDDM.getLocation()));
        this.deals.clear();
        this.deals.addAll(dealListDDM.getPoiWithDeals().getDeals());
        // Dispatching after the list is replaced lets RecyclerView rebind changed rows against the
        // new contents.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return this.deals.size();
    }
}

/*
 * Shows a list of points of interest in a RecyclerView, binding each row with the click listener
 * and supported languages given at construction. Callers push new data through setDisplayData. It
 * diffs the held list and last location against the incoming ones, then lets RecyclerView update
 * only the changed rows. The adapter owns its list and mutates it in place; getItemCount and
 * onBindViewHolder both read it.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import app.binding.PoiRowBinding;
import app.poi2.PoiListLocationDDM;
import deals.model.PoiWithCategories;
import list.diff.LocationDiffCallback;
import poilist.PoiClickListener;
import poilist.PoiViewHolder;


public final class PoiListAdapter extends RecyclerView.Adapter<PoiViewHolder> {
    /**
     * Null until the first setDisplayData call, then the location of the most recent data model.
     */
    private Location lastLocation;
    private final PoiClickListener poiCardListener;
    private ArrayList<PoiWithCategories> pointsOfInterest;
    private final List<String> supportedLanguages;

    public PoiListAdapter(PoiClickListener poiCardListener, List<String> supportedLanguages) {
        Intrinsics.checkNotNullParameter(poiCardListener, "poiCardListener");
        Intrinsics.checkNotNullParameter(supportedLanguages, "supportedLanguages");
        this.poiCardListener = poiCardListener;
        this.supportedLanguages = supportedLanguages;
        this.pointsOfInterest = new ArrayList<>();
    }

    public final Location getLastLocation() {
        return this.lastLocation;
    }

    @Override
    public void onBindViewHolder(PoiViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PoiWithCategories poiWithCategories = this.pointsOfInterest.get(position);
        Intrinsics.checkNotNullExpressionValue(poiWithCategories, "pointOfInterestList[position]");
        holder.bind(poiWithCategories, this.poiCardListener, this.supportedLanguages);
    }

    @Override
    public PoiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        PoiRowBinding binding = PoiRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        // The holder receives the adapter itself as well as the inflated row.
        return new PoiViewHolder(binding, this);
    }

    public final void setDisplayData(PoiListLocationDDM displayDataModel) {
        Intrinsics.checkNotNullParameter(displayDataModel, "displayDataModel");
        // The diff must run before the clear below, because the old list handed to
        // LocationDiffCallback is the same object that gets emptied and refilled.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new LocationDiffCallback(this.pointsOfInterest, displayDataModel.getPoiList(), this.lastLocation, displayDataModel.getLocation()));
        Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(diffCallback)");
        this.lastLocation = displayDataModel.getLocation();
        this.pointsOfInterest.clear();
        // Replaces contents rather than the list object, so pointsOfInterest stays the one
        // instance created in the constructor.
        this.pointsOfInterest.addAll(displayDataModel.getPoiList());
        // diffResult is applied only after the list holds the new items, so the positions it
        // reports match what getItemCount() and onBindViewHolder() read.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return this.pointsOfInterest.size();
    }
}

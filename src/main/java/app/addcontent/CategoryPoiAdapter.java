/*
 * Shows the points of interest of one category in a RecyclerView, binding each row with that
 * category and a shared click listener. updatePois diffs the old list and category against a
 * MapSearchDisplayModel, then replaces both and dispatches only the changed rows. The list starts
 * empty and the category null, so no row is bound until updatePois has set them together.
 */
package app.addcontent;

import kotlin.jvm.internal.Intrinsics;
import app.poi.PoiClickListener;
import app.poi.PoiViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

import app.binding.SimplePoiRowBinding;

import deals.model.PoiWithCategories;

import list.diff.CategoryDiffCallback;

import map.display.MapSearchDisplayModel;

import nz.co.zenteto.data_and_sync.entity.Category;


public final class CategoryPoiAdapter extends RecyclerView.Adapter<PoiViewHolder> {
  private final PoiClickListener clickListener;
  private ArrayList<PoiWithCategories> pois;
  private Category category;

  @Override
  public void onBindViewHolder(PoiViewHolder holder, final int position) {
    // The Intrinsics checks throw as soon as a required value is null, instead of failing later
    // inside the holder.
    Intrinsics.checkNotNullParameter(holder, "holder");
    Object item = this.pois.get(position);
    Intrinsics.checkNotNullExpressionValue(item, "pointOfInterestList[position]");
    PoiWithCategories poiWithCategories = (PoiWithCategories) item;
    Category currentCategory = this.category;
    Intrinsics.checkNotNull(currentCategory);
    holder.bind(poiWithCategories, currentCategory, this.clickListener);
  }

  @Override
  public PoiViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    SimplePoiRowBinding binding = SimplePoiRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
    return new PoiViewHolder(binding);
  }

  public final void updatePois(MapSearchDisplayModel poisWithLocationUnderCategory) {
    Intrinsics.checkNotNullParameter(poisWithLocationUnderCategory, "poisWithLocationUnderCategory");
    // The diff is calculated while the list still holds the old items; clearing it first would
    // make every row look newly inserted.
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CategoryDiffCallback(this.pois, poisWithLocationUnderCategory.getPoiList(), this.category, poisWithLocationUnderCategory.getCategory()));
    Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(diffCallback)");
    this.category = poisWithLocationUnderCategory.getCategory();
    this.pois.clear();
    this.pois.addAll(poisWithLocationUnderCategory.getPoiList());
    // Sends the computed inserts, removals, moves and changes to the RecyclerView, so only
    // affected rows rebind.
    diffResult.dispatchUpdatesTo(this);
  }

  @Override
  public int getItemCount() {
    return this.pois.size();
  }

  public CategoryPoiAdapter(PoiClickListener clickListener) {
    super();
    Intrinsics.checkNotNullParameter(clickListener, "clickListener");
    this.clickListener = clickListener;
    this.pois = new ArrayList<>();
  }
}

/*
 * Fills one RecyclerView row from a PoiWithCategories: the name, an optional locality line, a
 * category icon on a tinted background, and two click targets. The holder is rebound on reuse, so
 * bind() sets the text, the visibility and the listeners on every call.
 */
package app.poi;

import kotlin.text.StringsKt;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import deals.model.PoiCategoryGroup;
import deals.model.PoiWithCategories;

import app.config.CategoryIcons;

import app.binding.SimplePoiRowBinding;

import nz.co.zenteto.data_and_sync.entity.Category;
import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest;


public final class PoiViewHolder extends RecyclerView.ViewHolder {
  private final SimplePoiRowBinding binding;

  public PoiViewHolder(SimplePoiRowBinding itemBinding) {
    super(itemBinding.getRoot());
    this.binding = itemBinding;
  }

   private static final void onInfoButtonClick(PoiClickListener clickListener, PointOfInterest poi, View it) {
    clickListener.onPoiInfoRequested(poi);
 }

   private static final void onItemClick(PoiClickListener clickListener, PointOfInterest poi, View it) {
    clickListener.onPoiSelected(poi);
 }

   public final void bind(PoiWithCategories poiWithCategory, Category selectedCategory, PoiClickListener clickListener) {
    PointOfInterest poi = poiWithCategory.getPointOfInterest();
    this.binding.text.setText(poi.getName());
    TextView subText = this.binding.subText;
    String subtitle = poi.locality();
    // 1 when there is no subtitle to show
    int blank;
    // A subtitle counts as present only when it is non-null and StringsKt.isBlank returns false for it.
    if (subtitle != null && !StringsKt.isBlank(subtitle)) {
       blank = 0;
    } else {
       blank = 1;
    }

    if (blank != 0) {
       subText.setVisibility(View.GONE);
    } else {
       subText.setVisibility(View.VISIBLE);
       subText.setText(poi.locality());
    }

    // This sets the default icon from the main category's icon. It is replaced below when category
    // data has a main category.
    this.binding.categoryIcon.setImageResource(CategoryIcons.iconRes(poi.categoryIcon()));
    // Without category data or a main category, the default icon stays and the background color is
    // left as it was.
    PoiCategoryGroup categories = poiWithCategory.getCategories();
    if (categories != null) {
       Category mainCategory = categories.getMainCategory();
       if (mainCategory != null) {
          String color = mainCategory.getMajorColor();
          // When non-null, the primary category's color is used in place of the major color.
          String overrideColor = poiWithCategory.getIconColor();
          if (overrideColor != null) {
             color = overrideColor;
          }

          // Example: with an override color and a selected category that is not top-level, the
          // icon is poi.iconId() tinted with the override. If the category is top-level, the icon
          // is poi.categoryIcon() tinted with the main category's major color, and the override is
          // ignored. selectedCategory must be non-null here.
          int iconId = poi.iconId();
          if (selectedCategory.isTopLevel()) {
             iconId = poi.categoryIcon();
             color = mainCategory.getMajorColor();
          }

          // mutate() gives this row's drawable its own state, so the tint does not recolor other
          // views sharing the resource. The background must be a GradientDrawable, and
          // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
          this.binding.categoryIcon.setImageResource(CategoryIcons.iconRes(iconId));
          ((GradientDrawable) this.binding.categoryIcon.getBackground().mutate().getCurrent()).setColor(Color.parseColor(color));
       }
    }

    // Both listeners are replaced on each bind, so a recycled row reports the point it now shows.
    this.binding.btShowOnMap.setVisibility(View.VISIBLE);
    this.binding.btShowOnMap.setOnClickListener((view) -> {
       onInfoButtonClick(clickListener, poi, view);
    });
    this.binding.getRoot().setOnClickListener((view) -> {
       onItemClick(clickListener, poi, view);
    });
 }
}

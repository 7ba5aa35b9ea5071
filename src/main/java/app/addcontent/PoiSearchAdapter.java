/*
 * Renders point-of-interest search results as list rows showing a name, English details and a
 * tinted main-category icon. getView inflates a row once, keeps its views in a ViewHolder stored
 * as the row's tag, and rebinds recycled rows. When the flow type is the review type, rows whose
 * main category does not allow comments show a notice on a disabled background. For the same rows,
 * isEnabled makes them unclickable.
 */
package app.addcontent;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import deals.model.PoiWithCategories;

import nz.co.zenteto.R;
import nz.co.zenteto.app_component.userinputs.addcontent.AddContentFlowActivity;
import nz.co.zenteto.data_and_sync.entity.Category;
import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest;

public class PoiSearchAdapter extends ArrayAdapter<PoiWithCategories> {

  /**
   * Caches a row's child views so that recycled rows skip repeated findViewById lookups.
   */
  static class ViewHolder {
    TextView nameView;
    TextView subTextView;
    ImageView iconView;
    ImageView showOnMapButton;
  }

  private String flowType;
  /**
   * Holds the holder of the row bound most recently; getView reassigns it on every call.
   */
  protected ViewHolder viewHolder;

  public PoiSearchAdapter(Context context, List<PoiWithCategories> places, String flowType) {
    // A resource id of 0 is passed because getView inflates its own layout.
    super(context, 0, places);
    this.flowType = flowType;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    if (convertView == null) {
      LayoutInflater inflater = LayoutInflater.from(getContext());
      convertView = inflater.inflate(R.layout.row_simple_poi, parent, false);

      viewHolder = new ViewHolder();
      viewHolder.nameView = (TextView) convertView.findViewById(R.id.tvText);
      viewHolder.subTextView = (TextView) convertView.findViewById(R.id.tvSubText);
      viewHolder.iconView = (ImageView) convertView.findViewById(R.id.ivCategroyIcon);
      viewHolder.showOnMapButton = (ImageView) convertView.findViewById(R.id.btShowOnMap);

      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }

    PoiWithCategories poiWithCategories = getItem(position);

    if (poiWithCategories.getPointOfInterest() != null) {
      PointOfInterest poi = poiWithCategories.getPointOfInterest();
      viewHolder.nameView.setText(poi.getName());

      // Null and empty details both hide the second line.
      if (poi.detailsEn() != null && !poi.detailsEn().isEmpty()) {
        viewHolder.subTextView.setVisibility(View.VISIBLE);
        viewHolder.subTextView.setText(poi.detailsEn());
      } else {
        viewHolder.subTextView.setVisibility(View.GONE);
      }

      Category category = poiWithCategories.getCategories().getMainCategory();
      if (category != null) {
        viewHolder.iconView.setImageResource(category.getMenuIconResId());
        // mutate() gives this row its own background state, so setting the color does not change
        // other rows that share the drawable.
        GradientDrawable gradientDrawable = (GradientDrawable) viewHolder.iconView.getBackground().mutate().getCurrent();
        // The category color must be a string that Color.parseColor accepts, such as #RRGGBB, or
        // this throws.
        gradientDrawable.setColor(Color.parseColor(category.getMajorColor()));

        if (viewHolder.iconView.getDrawable() != null) {
          // The icon is mutated first so the color filter applies to this row's icon only.
          viewHolder.iconView.getDrawable().mutate();
          viewHolder.iconView.getDrawable().setColorFilter(androidx.core.content.ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.MULTIPLY);
        }
      }

      // Resets a recycled row to the normal background before the review check may grey it out.
      convertView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.background));

      if (flowType != null && flowType.equals(AddContentFlowActivity.REVIEW_TYPE)) {
        if (category != null && !category.canComment()) {
          viewHolder.subTextView.setText(getContext().getString(R.string.no_comment_allowed));
          convertView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.disabled));
        } else {
          // Restores the details text and background that a recycled, disabled row may still
          // carry.
          viewHolder.subTextView.setText(poi.detailsEn());
          convertView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.background));
        }
      }
    }
    return convertView;
  }

  @Override
  public boolean isEnabled(int position) {
    // getItem throws IndexOutOfBoundsException for a position outside the list; that case falls
    // through to the default below.
    try {
      PoiWithCategories item = getItem(position);
      item.getPointOfInterest();
      if (flowType != null && flowType.equals(AddContentFlowActivity.REVIEW_TYPE)) {
        if (item.getCategories().getMainCategory() != null && !item.getCategories().getMainCategory().canComment()) {
          // Disabled when user comment the poi doesn't support.
          return false;
        }
      }
    } catch (IndexOutOfBoundsException ex) {
    }
    // Reached for enabled items and out-of-range positions; ArrayAdapter reports every item as
    // enabled by default.
    return super.isEnabled(position);
  }
}

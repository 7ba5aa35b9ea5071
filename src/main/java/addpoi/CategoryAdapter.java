/*
 * Binds a list of selectable categories to category rows. Each row shows the category's localized
 * name and optional subtitle, an icon chosen by the icon mode, and a highlighted background when
 * the entry is selected. For accommodation categories, when filtering is on, a row also gets a
 * filter button with a count badge. Tapping that button logs an analytics event and opens a filter
 * dialog with this adapter as its listener. When the dialog reports a choice, the adapter redraws
 * every row, so each badge is counted again from the filter store.
 */
package addpoi;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import app.config.LanguageUtil;

import nz.co.zenteto.R;
import nz.co.zenteto.data_and_sync.entity.Category;

import app.context.DrawableExtensionsKt;

import app.config.CategoryIcons;

import app.dao.CategoryFilterDao;

import app.category.CategoryFilterDialog;

import app.localization.LocalizedCategory;

import selection.SelectableCategory;

/*
* HAS FILTER FOR MAP
*
* */

public class CategoryAdapter extends ArrayAdapter<SelectableCategory<Category>> implements CategoryFilterDialog.FilterSelectedListener 
{
	private Context context;
	/**
	 * A value of 0 picks the menu icon set and 1 the map icon set; any other value leaves whatever
	 * image the recycled row already holds.
	 */
	private int iconMode;
	private boolean filterEnabled = false;
	
	/**
	 * Keeps a row's child views in the row's tag so that recycled rows skip the findViewById
	 * lookups.
	 */
	static class ViewHolder 
	{
		TextView name;
		TextView subtitle;
		ImageView icon;
		ImageView filterIcon;

		RelativeLayout filterButton;
		TextView badge;
	}
	
	public CategoryAdapter(Context context, List<SelectableCategory<Category>> categoryList, int iconMode) 
	{
		super(context, 0, categoryList);
		this.context = context;
		this.iconMode = iconMode;
	}

	/**
	 * Shows on the badge the number of stored filter entries for the category. A count of zero or
	 * less hides the badge with INVISIBLE rather than GONE, so it keeps its space in the row.
	 */
	private void showCategoryCount(TextView badge, Category category) 
	{
        int countItems = new CategoryFilterDao(context).countByCategory(category);

        if (countItems > 0) {
            badge.setText(String.valueOf(countItems));
            badge.setVisibility(View.VISIBLE);
        } else {
            viewHolder.badge.setVisibility(View.INVISIBLE);
        }

	}

	/**
	 * Redraws all rows so that every visible badge count is read again after the dialog changes a
	 * filter.
	 */
	@Override
	public void onFilterSelected(DialogFragment dialog, int categoryId)
	{
		notifyDataSetChanged();
	}
	
	/**
	 * Holds the holder of the row most recently bound by getView; it is replaced on every call.
	 */
	private ViewHolder viewHolder;

	public void setUnselectedBackground(View rowView) {
			rowView.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
	}

	public void setSelectedBackground(View rowView) {
			rowView.setBackgroundColor(ContextCompat.getColor(context, R.color.list_item_selected));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View rowView = convertView;

		if (convertView == null) 
		{
			LayoutInflater mInflater = LayoutInflater.from(getContext());
			rowView = mInflater.inflate(R.layout.row_category, parent, false);

			viewHolder = new ViewHolder();

			viewHolder.name = (TextView) rowView.findViewById(R.id.tvCategroyName);

			viewHolder.subtitle = (TextView) rowView.findViewById(R.id.tvCategorySubtitle);
			viewHolder.icon = (ImageView) rowView.findViewById(R.id.ivCategroyIcon);
			viewHolder.filterButton = (RelativeLayout) rowView.findViewById(R.id.btFilter);
			viewHolder.filterIcon = (ImageView) rowView.findViewById(R.id.ivFilter);

			// The tint is applied once, when the row is inflated; a recycled row keeps the tint it
			// got then.
			viewHolder.filterIcon.getDrawable().setColorFilter(ContextCompat.getColor(context, R.color.icon_dark), PorterDuff.Mode.MULTIPLY);

			viewHolder.badge = (TextView) rowView.findViewById(R.id.badge_filter);
			
			rowView.setTag(viewHolder);

		} else {
		    viewHolder = (ViewHolder) rowView.getTag();
        }

		// Gets the wrapper at this position. Its value may be null, in which case the row is
		// returned as the recycled view left it.
		final Category category = getItem(position).getValue();
		
		if (category != null) {
		    LocalizedCategory localizedCategory = category.localize(new LanguageUtil(rowView.getContext()));

			viewHolder.name.setText(localizedCategory.getName());

			viewHolder.subtitle.setText(localizedCategory.getDescription());
			
			// GONE removes the subtitle's space so a row with only a name collapses. The
			// visibility is set in both cases because a recycled row may carry the other state.
			if (localizedCategory.getDescription().length() > 0)
			{
			    viewHolder.subtitle.setVisibility(View.VISIBLE);
			}
			else 
			{
			    viewHolder.subtitle.setVisibility(View.GONE);
			}
			
			if (iconMode == 0) {
			    viewHolder.icon.setImageResource(CategoryIcons.getMenuIcon(category.getMenuIconId()));
			}
			else if (iconMode == 1) {
			    viewHolder.icon.setImageResource(CategoryIcons.getMapIcon(category.getMenuIconId()));
			}

			// Tinting is skipped when the icon lookup produced no drawable.
			if (viewHolder.icon.getDrawable() != null) {
				if (category.isDoTintIcon()) {
					DrawableExtensionsKt.tint(viewHolder.icon.getDrawable(), context, R.color.icon_dark);
				}
			}

			// Both branches set the background because a recycled row would otherwise keep the
			// highlight of the category it showed before.
			if (getItem(position).isSelected()) {
				setSelectedBackground(rowView);
			} else {
				setUnselectedBackground(rowView);
			}

			// The click listener is set again on each bind, so it always captures this row's
			// category and not the one the recycled view showed earlier.
			if (filterEnabled && category.isAccomodationCagetory()) {
                showCategoryCount(viewHolder.badge, category);
                viewHolder.filterButton.setVisibility(View.VISIBLE);
                viewHolder.filterButton.setOnClickListener(new View.OnClickListener() {
				    @Override
				    public void onClick(View v) {
						Bundle bundle = new Bundle();

						bundle.putString("category", "map");
						bundle.putString("map_category_name", category.getDisplayFull());

						FirebaseAnalytics.getInstance(getContext()).logEvent("map_filter_tapped",bundle);

						CategoryFilterDialog dialog = CategoryFilterDialog.newInstance(category.getCategoryId());
				        dialog.listener = CategoryAdapter.this;
				        // The context given to the constructor must be a FragmentActivity, or this
				        // cast throws when the button is tapped.
				        dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "CategoryFilterDialog");
				    }
                });
            } else {
            	// INVISIBLE rather than GONE keeps the button's space in the row layout.
            	viewHolder.filterButton.setVisibility(View.INVISIBLE);
            }

		}
		
		return rowView;
	}
}

/*
 * Binds the row_category layout, exposing its root, category icon and category name while still
 * requiring five more views to exist. inflate builds the row and passes it to bind. bind looks up
 * seven child IDs in order and throws on the first one missing, so the two exposed views are
 * checked only after the filter views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import nz.co.zenteto.R;
import viewsupport.LayoutBinding;
import viewsupport.Views;

public final class CategoryRowBinding implements LayoutBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  /**
   * Receives every looked-up view but stores just three. rootView and root are the same object,
   * because bind passes the root view for both.
   */
  private CategoryRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badgeFilter,
      @NonNull RelativeLayout btFilter, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ImageView categoryIcon, @NonNull ImageView ivFilter,
      @NonNull ConstraintLayout root, @NonNull TextView categorySubtitle,
      @NonNull TextView categoryName) {
    this.root = rootView;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The filter views are checked before the icon and name, so a layout lacking badge_filter
    // fails at once even if both kept views are present.
    missingId: {
      id = R.id.badge_filter;
      TextView badgeFilter = (TextView) Views.findChild(rootView, id);
      if (badgeFilter == null) {
        break missingId;
      }

      id = R.id.btFilter;
      RelativeLayout btFilter = (RelativeLayout) Views.findChild(rootView, id);
      if (btFilter == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = (ConstraintLayout) Views.findChild(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.ivCategroyIcon;
      ImageView categoryIcon = (ImageView) Views.findChild(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = (ImageView) Views.findChild(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      // The cast comes before the last two lookups, so a root that is not a ConstraintLayout
      // raises ClassCastException before tvCategorySubtitle is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvCategorySubtitle;
      TextView categorySubtitle = (TextView) Views.findChild(rootView, id);
      if (categorySubtitle == null) {
        break missingId;
      }

      id = R.id.tvCategroyName;
      TextView categoryName = (TextView) Views.findChild(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      return new CategoryRowBinding((ConstraintLayout) rootView, badgeFilter, btFilter,
          constraintLayout3, categoryIcon, ivFilter, root, categorySubtitle, categoryName);
    }
    // Reached only through a break; id names the first child lookup that returned null, in the
    // order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

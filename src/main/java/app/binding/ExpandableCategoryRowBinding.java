/*
 * Binds the row_category_expandable layout, a category row with a filter button and badge, an
 * expand indicator and a nested RecyclerView. inflate builds the row from the layout and passes it
 * to bind. bind checks ten child IDs in a fixed order and throws naming the first one absent. The
 * resulting binding keeps the root and seven children as final fields.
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
import androidx.recyclerview.widget.RecyclerView;

import nz.co.zenteto.R;
import viewsupport.LayoutBinding;
import viewsupport.Views;

public final class ExpandableCategoryRowBinding implements LayoutBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView badgeFilterText;

  @NonNull
  public final RelativeLayout filterButton;

  /**
   * Comes from constraintLayout4; constraintLayout3 is looked up as filterWrapper but not stored.
   */
  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final ImageView expandIndicator;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categorySubtitleText;

  @NonNull
  public final TextView categoryNameText;

  /**
   * Not stored: filterWrapper, filterIcon, recyclerView and the second root parameter, which bind
   * fills with the same view as rootView.
   */
  private ExpandableCategoryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeFilterText, @NonNull RelativeLayout filterButton,
      @NonNull ConstraintLayout filterWrapper, @NonNull ConstraintLayout filterLayout,
      @NonNull ImageView expandIndicator, @NonNull ImageView categoryIcon,
      @NonNull ImageView filterIcon, @NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerView, @NonNull TextView categorySubtitleText,
      @NonNull TextView categoryNameText) {
    this.root = rootView;
    this.badgeFilterText = badgeFilterText;
    this.filterButton = filterButton;
    this.filterLayout = filterLayout;
    this.expandIndicator = expandIndicator;
    this.categoryIcon = categoryIcon;
    this.categorySubtitleText = categorySubtitleText;
    this.categoryNameText = categoryNameText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExpandableCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_category_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableCategoryRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks to the throw with id set. For example, a layout lacking
    // expand_indicator passes the four filter checks, then reports expand_indicator without
    // reaching the icon, list or text lookups.
    missingId: {
      id = R.id.badge_filter;
      TextView badgeFilterText = (TextView) Views.findChild(rootView, id);
      if (badgeFilterText == null) {
        break missingId;
      }

      id = R.id.btFilter;
      RelativeLayout filterButton = (RelativeLayout) Views.findChild(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout filterWrapper = (ConstraintLayout) Views.findChild(rootView, id);
      if (filterWrapper == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout filterLayout = (ConstraintLayout) Views.findChild(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.expand_indicator;
      ImageView expandIndicator = (ImageView) Views.findChild(rootView, id);
      if (expandIndicator == null) {
        break missingId;
      }

      id = R.id.ivCategroyIcon;
      ImageView categoryIcon = (ImageView) Views.findChild(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView filterIcon = (ImageView) Views.findChild(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      // The cast comes before the list and text lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException before recyclerView is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The RecyclerView must exist for bind to succeed, yet no field exposes it.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) Views.findChild(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCategorySubtitle;
      TextView categorySubtitleText = (TextView) Views.findChild(rootView, id);
      if (categorySubtitleText == null) {
        break missingId;
      }

      id = R.id.tvCategroyName;
      TextView categoryNameText = (TextView) Views.findChild(rootView, id);
      if (categoryNameText == null) {
        break missingId;
      }

      return new ExpandableCategoryRowBinding((ConstraintLayout) rootView, badgeFilterText,
          filterButton, filterWrapper, filterLayout, expandIndicator, categoryIcon, filterIcon,
          root, recyclerView, categorySubtitleText, categoryNameText);
    }
    // Reached only through a break, so id always names a child lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

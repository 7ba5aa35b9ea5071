/*
 * Holds typed references to the views of the deal screen layout. inflate expands
 * R.layout.activity_deal, optionally adds it to a parent, then hands the root to bind. bind finds
 * nine child views by id in a fixed order and fails with a NullPointerException naming the first
 * one absent. Seven of the found views are exposed as public final fields, and getRoot returns the
 * root as a CoordinatorLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import nz.co.zenteto.R;

public final class DealBinding implements androidx.viewbinding.ViewBinding {
  public final ExtendedFloatingActionButton bookButton;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CircularProgressIndicator progressIndicator;

  public final ImageView psaHeaderImage;

  public final ViewPager2 psaPager;

  public final TabLayout psaTabLayout;

  public final Toolbar psaToolbar;

  private final CoordinatorLayout rootView;

  private DealBinding(CoordinatorLayout rootView,
      ExtendedFloatingActionButton bookButton, TabLayout tablayoutIndicator,
      AppBarLayout mainAppbar, CollapsingToolbarLayout collapsingToolbar,
      CircularProgressIndicator progressIndicator, ImageView psaHeaderImage,
      ViewPager2 psaPager, TabLayout psaTabLayout,
      Toolbar psaToolbar) {
    this.rootView = rootView;
    this.bookButton = bookButton;
    this.collapsingToolbar = collapsingToolbar;
    this.progressIndicator = progressIndicator;
    this.psaHeaderImage = psaHeaderImage;
    this.psaPager = psaPager;
    this.psaTabLayout = psaTabLayout;
    this.psaToolbar = psaToolbar;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Works on an already inflated tree, and every listed view is required, so a layout variant
   * lacking any one of them cannot be bound.
   */
  public static DealBinding bind(View rootView) {
    int id;
    // id is reassigned before every search so that, when a lookup returns null and breaks out, the
    // code after this block knows which id failed. Example: if gallery_tab_indicator is absent,
    // the button was already found and the break happens with id holding
    // R.id.gallery_tab_indicator.
    missingId: {
      id = R.id.floating_action_bt_book;
      ExtendedFloatingActionButton bookButton = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.gallery_tab_indicator;
      TabLayout tablayoutIndicator = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tablayoutIndicator == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.psaHeaderImage;
      ImageView psaHeaderImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (psaHeaderImage == null) {
        break missingId;
      }

      id = R.id.psaPager;
      ViewPager2 psaPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (psaPager == null) {
        break missingId;
      }

      id = R.id.psaTabLayout;
      TabLayout psaTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (psaTabLayout == null) {
        break missingId;
      }

      id = R.id.psaToolbar;
      Toolbar psaToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (psaToolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new DealBinding((CoordinatorLayout) rootView, bookButton, tablayoutIndicator,
          mainAppbar, collapsingToolbar, progressIndicator, psaHeaderImage, psaPager, psaTabLayout,
          psaToolbar);
    }
    // Reached only by a break. It converts the failing id to its resource name so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Produces a detached tree; with no parent, the inflater cannot derive layout params for the
   * root from one.
   */
  public static DealBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DealBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the root from the parent without adding it. Adding is done below so that bind always
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_deal, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

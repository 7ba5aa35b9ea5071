/*
 * Links the POI details activity layout, rooted in a CoordinatorLayout, to its app bar, collapsing
 * toolbar, header image, toolbar, two tab layouts, two pagers and directions button. Both inflate
 * overloads build R.layout.activity_poi_details and pass the root to bind. bind checks nine ids in
 * order and throws on the first absent one. The two TabLayout fields and the two ViewPager2 fields
 * differ only by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import nz.co.zenteto.R;

public final class PoiDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionBtDirections;

  /**
   * galleryTabIndicator and psaTabLayout are both TabLayout; mixing them up still compiles, so
   * only the ids in bind tell them apart.
   */
  @NonNull
  public final TabLayout galleryTabIndicator;

  /**
   * imagePager and psaPager are both ViewPager2, found by the ids imagePager and psaPager.
   */
  @NonNull
  public final ViewPager2 imagePager;

  /**
   * Found by main_appbar; mainCollapsing is found by main_collapsing, and bind requires both.
   */
  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final ImageView psaHeaderImage;

  @NonNull
  public final ViewPager2 psaPager;

  @NonNull
  public final TabLayout psaTabLayout;

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar; a platform Toolbar under psaToolbar
   * would fail its assignment in bind.
   */
  @NonNull
  public final Toolbar psaToolbar;

  /**
   * Constructor order matches bind's lookup order; because of the same-typed pairs, a misordered
   * call still compiles.
   */
  private PoiDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton floatingActionBtDirections,
      @NonNull TabLayout galleryTabIndicator, @NonNull ViewPager2 imagePager,
      @NonNull AppBarLayout mainAppbar, @NonNull CollapsingToolbarLayout mainCollapsing,
      @NonNull ImageView psaHeaderImage, @NonNull ViewPager2 psaPager,
      @NonNull TabLayout psaTabLayout, @NonNull Toolbar psaToolbar) {
    this.rootView = rootView;
    this.floatingActionBtDirections = floatingActionBtDirections;
    this.galleryTabIndicator = galleryTabIndicator;
    this.imagePager = imagePager;
    this.mainAppbar = mainAppbar;
    this.mainCollapsing = mainCollapsing;
    this.psaHeaderImage = psaHeaderImage;
    this.psaPager = psaPager;
    this.psaTabLayout = psaTabLayout;
    this.psaToolbar = psaToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the coordinator as the returned view so that bind gets the layout
    // root; a null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.activity_poi_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids from floating_action_bt_directions through psaToolbar; the root must be a
   * CoordinatorLayout.
   */
  @NonNull
  public static PoiDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // On any null lookup, control jumps past the return so the error can be built from id.
    missingId: {
      id = R.id.floating_action_bt_directions;
      FloatingActionButton floatingActionBtDirections = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionBtDirections == null) {
        break missingId;
      }

      id = R.id.gallery_tab_indicator;
      TabLayout galleryTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (galleryTabIndicator == null) {
        break missingId;
      }

      id = R.id.imagePager;
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.psaHeaderImage;
      ImageView psaHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (psaHeaderImage == null) {
        break missingId;
      }

      id = R.id.psaPager;
      ViewPager2 psaPager = ViewBindings.findChildViewById(rootView, id);
      if (psaPager == null) {
        break missingId;
      }

      id = R.id.psaTabLayout;
      TabLayout psaTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (psaTabLayout == null) {
        break missingId;
      }

      id = R.id.psaToolbar;
      Toolbar psaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (psaToolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all nine lookups succeed.
      return new PoiDetailsBinding((CoordinatorLayout) rootView, floatingActionBtDirections,
          galleryTabIndicator, imagePager, mainAppbar, mainCollapsing, psaHeaderImage, psaPager,
          psaTabLayout, psaToolbar);
    }
    // With main_appbar and psaPager both absent, main_appbar is tried first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main screen layout. bind looks up twelve required views by id under a RelativeLayout
 * root, in a fixed order, and builds an instance holding eight of them plus the root. The toolbar
 * is found as a plain view and handed to ToolbarIconBinding.bind. Its own children are therefore
 * checked by that nested binding and exposed through toolbarBinding. Any missing direct lookup
 * breaks out of the labeled block with its id still in id, and the trailing code turns that id
 * into a NullPointerException message.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.zenteto.R;

public final class MainScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView poiList;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  /**
   * Nested binding for the toolbar, built during bind. It is a binding object, not a view; use its
   * getRoot for the Toolbar itself.
   */
  @NonNull
  public final ToolbarIconBinding toolbarBinding;

  @NonNull
  public final TextView searchResultsInfo;

  @NonNull
  public final LinearLayout bannerWrapper;

  /**
   * Private. bind supplies every argument after its null checks, with toolbarBinding already
   * bound.
   */
  private MainScreenBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout dragView,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView,
      @NonNull FragmentContainerView fragmentDrawer,
      @NonNull FragmentContainerView fragmentPoiMap, @NonNull RecyclerView categoriesList,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView poiList,
      @NonNull SlidingUpPanelLayout slidingPanel, @NonNull ToolbarIconBinding toolbarBinding,
      @NonNull TextView searchResultsInfo, @NonNull LinearLayout bannerWrapper) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.categoriesList = categoriesList;
    this.progressBar = progressBar;
    this.poiList = poiList;
    this.slidingPanel = slidingPanel;
    this.toolbarBinding = toolbarBinding;
    this.searchResultsInfo = searchResultsInfo;
    this.bannerWrapper = bannerWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order decides which id is reported. If the drawer layout and the banner wrapper are
   * both missing, only R.id.drawer_layout appears in the message.
   */
  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.dragView;
      LinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.drawer_nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.fragment_drawer;
      FragmentContainerView fragmentDrawer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDrawer == null) {
        break missingId;
      }

      id = R.id.fragment_poi_map;
      FragmentContainerView fragmentPoiMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPoiMap == null) {
        break missingId;
      }

      id = R.id.lvCategories;
      RecyclerView categoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPois;
      RecyclerView poiList = ViewBindings.findChildViewById(rootView, id);
      if (poiList == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidingPanel == null) {
        break missingId;
      }

      id = R.id.tbToolbar;
      // Looked up as a plain View, because only the nested bind below depends on its concrete
      // type.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // Not guarded by the labeled block. A missing toolbarIcon inside the toolbar throws straight
      // from ToolbarIconBinding.bind, and a toolbar view that is not a Toolbar fails its cast
      // there with ClassCastException. In either case, the views after this point are never looked
      // up.
      ToolbarIconBinding binding_toolbarBinding = ToolbarIconBinding.bind(toolbarBinding);

      id = R.id.tvSearchResultsInfo;
      TextView searchResultsInfo = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsInfo == null) {
        break missingId;
      }

      id = R.id.wrapperBanner;
      LinearLayout bannerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bannerWrapper == null) {
        break missingId;
      }

      // The root cast only happens after all twelve lookups and the nested bind succeed.
      return new MainScreenBinding((RelativeLayout) rootView, dragView, drawerLayout, navView,
          fragmentDrawer, fragmentPoiMap, categoriesList, progressBar, poiList, slidingPanel,
          binding_toolbarBinding, searchResultsInfo, bannerWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

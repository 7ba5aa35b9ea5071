/*
 * Ties the navigation drawer's menu layout, rooted in a RelativeLayout, to typed fields for its
 * profile area, filter chips, fixed menu items, sync status and dynamic-menu containers. There is
 * no inflate method, so callers pass an already built view to bind. bind looks up 29 child ids in
 * a fixed order, and every lookup must succeed or it throws naming the first absent id. Only after
 * all lookups succeed is the root cast and the binding built. The fields are final and set once in
 * the private constructor, so a binding always refers to one view tree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import nz.co.zenteto.R;
import nz.co.zenteto.menu.ui.MenuItemView;

/**
 * Field names are camel-case forms of the ids, so R.id.chip_chip_model is reached as
 * chipChipModel; search for the id spelling when tracing a field back to its layout.
 */
public final class DrawerMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the object passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final MaterialButton buttonProfileSettings;

  /**
   * bind checks chipGroupFilters alongside these three chips, so a layout lacking any of the four
   * cannot be bound.
   */
  @NonNull
  public final Chip chipBrand;

  @NonNull
  public final Chip chipChipModel;

  @NonNull
  public final Chip chipCountry;

  @NonNull
  public final ImageView geozoneLogo;

  @NonNull
  public final ImageView ivUpdateWarning;

  /**
   * Each of the eight MenuItemView fields must resolve to that app class; a plain View under one
   * of these ids fails its assignment in bind with ClassCastException.
   */
  @NonNull
  public final MenuItemView menuBooking;

  @NonNull
  public final MenuItemView menuDeals;

  @NonNull
  public final MenuItemView menuFavourite;

  @NonNull
  public final MenuItemView menuFeedback;

  @NonNull
  public final MenuItemView menuOfflineMaps;

  @NonNull
  public final MenuItemView menuRate;

  @NonNull
  public final MenuItemView menuSettings;

  @NonNull
  public final MenuItemView menuShare;

  /**
   * bind requires this progress bar and wrapperDynamicMenu alike, so both are non-null in any
   * constructed binding.
   */
  @NonNull
  public final ProgressBar pbDynamicMenu;

  @NonNull
  public final ConstraintLayout syncLayout;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvSyncLast;

  /**
   * The four wrapper fields are three LinearLayouts plus wrapperProfile, a ConstraintLayout;
   * changing their types in the layout breaks the assignments in bind.
   */
  @NonNull
  public final LinearLayout wrapperCustomMenu;

  @NonNull
  public final LinearLayout wrapperDynamicMenu;

  @NonNull
  public final ConstraintLayout wrapperProfile;

  @NonNull
  public final LinearLayout wrapperRemoteMenu;

  /**
   * Arguments arrive in the same order bind uses for its lookups, alphabetical by field name; keep
   * the two lists aligned when adding a view, since many share a type and a swapped pair would
   * still compile.
   */
  private DrawerMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView appVersionText,
      @NonNull MaterialButton buttonProfileSettings, @NonNull Chip chipBrand,
      @NonNull Chip chipChipModel, @NonNull Chip chipCountry, @NonNull ChipGroup chipGroupFilters,
      @NonNull ImageView geozoneLogo, @NonNull ImageView imageView3, @NonNull ImageView ivSyncIcon,
      @NonNull ImageView ivUpdateWarning, @NonNull ScrollView leftDrawerList,
      @NonNull LinearLayout linearLayout, @NonNull MenuItemView menuBooking,
      @NonNull MenuItemView menuDeals, @NonNull MenuItemView menuFavourite,
      @NonNull MenuItemView menuFeedback, @NonNull MenuItemView menuOfflineMaps,
      @NonNull MenuItemView menuRate, @NonNull MenuItemView menuSettings,
      @NonNull MenuItemView menuShare, @NonNull ProgressBar pbDynamicMenu,
      @NonNull ConstraintLayout syncLayout, @NonNull TextView textView10,
      @NonNull TextView tvErrorInfo, @NonNull TextView tvSyncLast,
      @NonNull LinearLayout wrapperCustomMenu, @NonNull LinearLayout wrapperDynamicMenu,
      @NonNull ConstraintLayout wrapperProfile, @NonNull LinearLayout wrapperRemoteMenu) {
    this.rootView = rootView;
    this.appVersionText = appVersionText;
    this.buttonProfileSettings = buttonProfileSettings;
    this.chipBrand = chipBrand;
    this.chipChipModel = chipChipModel;
    this.chipCountry = chipCountry;
    this.geozoneLogo = geozoneLogo;
    this.ivUpdateWarning = ivUpdateWarning;
    this.menuBooking = menuBooking;
    this.menuDeals = menuDeals;
    this.menuFavourite = menuFavourite;
    this.menuFeedback = menuFeedback;
    this.menuOfflineMaps = menuOfflineMaps;
    this.menuRate = menuRate;
    this.menuSettings = menuSettings;
    this.menuShare = menuShare;
    this.pbDynamicMenu = pbDynamicMenu;
    this.syncLayout = syncLayout;
    this.tvErrorInfo = tvErrorInfo;
    this.tvSyncLast = tvSyncLast;
    this.wrapperCustomMenu = wrapperCustomMenu;
    this.wrapperDynamicMenu = wrapperDynamicMenu;
    this.wrapperProfile = wrapperProfile;
    this.wrapperRemoteMenu = wrapperRemoteMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The covariant return gives callers the RelativeLayout without a cast, while ViewBinding
    // users see it as a View.
    return rootView;
  }

  /**
   * Requires rootView to carry every listed id among its descendants and to be a RelativeLayout;
   * the lookup order decides which id an error reports.
   */
  @NonNull
  public static DrawerMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with the
    // last tried id still held in id.
    missingId: {
      id = R.id.appVersionText;
      TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      // The id is spelled in snake case here but stored in the camel-case field
      // buttonProfileSettings.
      id = R.id.button_profile_settings;
      MaterialButton buttonProfileSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfileSettings == null) {
        break missingId;
      }

      id = R.id.chip_brand;
      Chip chipBrand = ViewBindings.findChildViewById(rootView, id);
      if (chipBrand == null) {
        break missingId;
      }

      id = R.id.chip_chip_model;
      Chip chipChipModel = ViewBindings.findChildViewById(rootView, id);
      if (chipChipModel == null) {
        break missingId;
      }

      id = R.id.chip_country;
      Chip chipCountry = ViewBindings.findChildViewById(rootView, id);
      if (chipCountry == null) {
        break missingId;
      }

      // chipGroupFilters and the other locals below that have no field are still required; a null
      // for any of them stops the binding.
      id = R.id.chip_group_filters;
      ChipGroup chipGroupFilters = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFilters == null) {
        break missingId;
      }

      id = R.id.geozoneLogo;
      ImageView geozoneLogo = ViewBindings.findChildViewById(rootView, id);
      if (geozoneLogo == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ivSyncIcon;
      ImageView ivSyncIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncIcon == null) {
        break missingId;
      }

      id = R.id.ivUpdateWarning;
      ImageView ivUpdateWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateWarning == null) {
        break missingId;
      }

      id = R.id.left_drawer_list;
      ScrollView leftDrawerList = ViewBindings.findChildViewById(rootView, id);
      if (leftDrawerList == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The eight menu lookups run in alphabetical order, so with menuDeals and menuShare both
      // absent the error names menuDeals.
      id = R.id.menuBooking;
      MenuItemView menuBooking = ViewBindings.findChildViewById(rootView, id);
      if (menuBooking == null) {
        break missingId;
      }

      id = R.id.menuDeals;
      MenuItemView menuDeals = ViewBindings.findChildViewById(rootView, id);
      if (menuDeals == null) {
        break missingId;
      }

      id = R.id.menuFavourite;
      MenuItemView menuFavourite = ViewBindings.findChildViewById(rootView, id);
      if (menuFavourite == null) {
        break missingId;
      }

      id = R.id.menuFeedback;
      MenuItemView menuFeedback = ViewBindings.findChildViewById(rootView, id);
      if (menuFeedback == null) {
        break missingId;
      }

      id = R.id.menuOfflineMaps;
      MenuItemView menuOfflineMaps = ViewBindings.findChildViewById(rootView, id);
      if (menuOfflineMaps == null) {
        break missingId;
      }

      id = R.id.menuRate;
      MenuItemView menuRate = ViewBindings.findChildViewById(rootView, id);
      if (menuRate == null) {
        break missingId;
      }

      id = R.id.menuSettings;
      MenuItemView menuSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuSettings == null) {
        break missingId;
      }

      id = R.id.menuShare;
      MenuItemView menuShare = ViewBindings.findChildViewById(rootView, id);
      if (menuShare == null) {
        break missingId;
      }

      id = R.id.pb_dynamic_menu;
      ProgressBar pbDynamicMenu = ViewBindings.findChildViewById(rootView, id);
      if (pbDynamicMenu == null) {
        break missingId;
      }

      id = R.id.syncLayout;
      ConstraintLayout syncLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tvErrorInfo;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tvSyncLast;
      TextView tvSyncLast = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncLast == null) {
        break missingId;
      }

      id = R.id.wrapperCustomMenu;
      LinearLayout wrapperCustomMenu = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCustomMenu == null) {
        break missingId;
      }

      id = R.id.wrapperDynamicMenu;
      LinearLayout wrapperDynamicMenu = ViewBindings.findChildViewById(rootView, id);
      if (wrapperDynamicMenu == null) {
        break missingId;
      }

      // wrapper_profile is the only snake-case id among the wrappers; its field is wrapperProfile.
      id = R.id.wrapper_profile;
      ConstraintLayout wrapperProfile = ViewBindings.findChildViewById(rootView, id);
      if (wrapperProfile == null) {
        break missingId;
      }

      id = R.id.wrapperRemoteMenu;
      LinearLayout wrapperRemoteMenu = ViewBindings.findChildViewById(rootView, id);
      if (wrapperRemoteMenu == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a root of another type is reported as
      // ClassCastException only after all 29 lookups pass.
      return new DrawerMenuBinding((RelativeLayout) rootView, appVersionText, buttonProfileSettings,
          chipBrand, chipChipModel, chipCountry, chipGroupFilters, geozoneLogo, imageView3,
          ivSyncIcon, ivUpdateWarning, leftDrawerList, linearLayout, menuBooking, menuDeals,
          menuFavourite, menuFeedback, menuOfflineMaps, menuRate, menuSettings, menuShare,
          pbDynamicMenu, syncLayout, textView10, tvErrorInfo, tvSyncLast, wrapperCustomMenu,
          wrapperDynamicMenu, wrapperProfile, wrapperRemoteMenu);
    }
    // getResourceName yields the package-qualified name ending in id/ and the entry, for example
    // id/tvSyncLast, so the message points directly at the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

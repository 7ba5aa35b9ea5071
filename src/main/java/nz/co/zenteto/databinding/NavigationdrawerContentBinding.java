/*
 * Gives typed access to the navigation drawer's views: the app version and sync state, the profile
 * area with its country, brand and model chips, the static menu entries as MenuItemView rows, and
 * three menu wrapper layouts. inflate builds the tree and passes its root to bind, which requires
 * all 23 child views and hands them to the private constructor, so a binding never holds a null
 * view. Fields are final, so one binding belongs to one inflated tree.
 */
package nz.co.zenteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import nz.co.zenteto.R;
import nz.co.zenteto.menu.ui.MenuItemView;

/**
 * Views of R.layout.navigationdrawer_content, the navigation drawer of DrawerContentFragment.
 */
public final class NavigationdrawerContentBinding implements ViewBinding {
  /**
   * bind casts the root it is given to RelativeLayout, so the layout must keep that root type or
   * bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appVersionText;

  /**
   * Found under R.id.chip_brand. chipModel comes from chip_chip_model and countryChip from
   * chip_country, so renaming an id in the layout means changing its lookup in bind.
   */
  @NonNull
  public final Chip brandChip;

  @NonNull
  public final Chip chipModel;

  @NonNull
  public final Chip countryChip;

  /**
   * Found under R.id.wrapperCustomMenu, while wrapperDynamicMenu and wrapperRemoteMenu are named
   * after their ids.
   */
  @NonNull
  public final LinearLayout customMenuWrapper;

  /**
   * Found under R.id.pb_dynamic_menu.
   */
  @NonNull
  public final ProgressBar dynamicMenuProgress;

  /**
   * Found under R.id.tvErrorInfo.
   */
  @NonNull
  public final TextView errorInfoText;

  @NonNull
  public final ImageView geozoneLogo;

  /**
   * Found under R.id.tvSyncLast.
   */
  @NonNull
  public final TextView lastSyncText;

  /**
   * MenuItemView is the app's own view class. findChildViewById returns whatever view has the id,
   * so a view of another class under menuBooking makes the assignment in bind throw
   * ClassCastException instead of reporting a missing id.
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
   * Found under R.id.button_profile_settings, and profileWrapper comes from wrapper_profile.
   */
  @NonNull
  public final MaterialButton profileSettingsButton;

  @NonNull
  public final ConstraintLayout profileWrapper;

  @NonNull
  public final ConstraintLayout syncLayout;

  /**
   * Found under R.id.ivUpdateWarning.
   */
  @NonNull
  public final ImageView updateWarningIcon;

  @NonNull
  public final LinearLayout wrapperDynamicMenu;

  @NonNull
  public final LinearLayout wrapperRemoteMenu;

  private NavigationdrawerContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appVersionText, @NonNull Chip brandChip, @NonNull Chip chipModel,
      @NonNull Chip countryChip, @NonNull LinearLayout customMenuWrapper,
      @NonNull ProgressBar dynamicMenuProgress, @NonNull TextView errorInfoText,
      @NonNull ImageView geozoneLogo, @NonNull TextView lastSyncText,
      @NonNull MenuItemView menuBooking, @NonNull MenuItemView menuDeals,
      @NonNull MenuItemView menuFavourite, @NonNull MenuItemView menuFeedback,
      @NonNull MenuItemView menuOfflineMaps, @NonNull MenuItemView menuRate,
      @NonNull MenuItemView menuSettings, @NonNull MenuItemView menuShare,
      @NonNull MaterialButton profileSettingsButton, @NonNull ConstraintLayout profileWrapper,
      @NonNull ConstraintLayout syncLayout, @NonNull ImageView updateWarningIcon,
      @NonNull LinearLayout wrapperDynamicMenu, @NonNull LinearLayout wrapperRemoteMenu) {
    this.rootView = rootView;
    this.appVersionText = appVersionText;
    this.brandChip = brandChip;
    this.chipModel = chipModel;
    this.countryChip = countryChip;
    this.customMenuWrapper = customMenuWrapper;
    this.dynamicMenuProgress = dynamicMenuProgress;
    this.errorInfoText = errorInfoText;
    this.geozoneLogo = geozoneLogo;
    this.lastSyncText = lastSyncText;
    this.menuBooking = menuBooking;
    this.menuDeals = menuDeals;
    this.menuFavourite = menuFavourite;
    this.menuFeedback = menuFeedback;
    this.menuOfflineMaps = menuOfflineMaps;
    this.menuRate = menuRate;
    this.menuSettings = menuSettings;
    this.menuShare = menuShare;
    this.profileSettingsButton = profileSettingsButton;
    this.profileWrapper = profileWrapper;
    this.syncLayout = syncLayout;
    this.updateWarningIcon = updateWarningIcon;
    this.wrapperDynamicMenu = wrapperDynamicMenu;
    this.wrapperRemoteMenu = wrapperRemoteMenu;
  }

  /**
   * Returns the same RelativeLayout on every call, and it is the tree bind searched, so the views
   * in the fields above all lie beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params until something adds it to a container.
   */
  @NonNull
  public static NavigationdrawerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationdrawerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, because with true it would return parent instead of the
    // drawer root that bind must cast and search. parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.navigationdrawer_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the drawer layout's own root. ViewBindings.findChildViewById searches the views below
   * rootView, so all 23 ids must appear somewhere in that subtree.
   */
  @NonNull
  public static NavigationdrawerContentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // Lookups run in declaration order and stop at the first null, leaving id on that view. For
    // example, with both menuRate and menuShare missing, only menuRate is reported, and menuShare
    // shows up only after menuRate is restored.
    missingId: {
      id = R.id.appVersionText;
      TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.chip_brand;
      Chip brandChip = ViewBindings.findChildViewById(rootView, id);
      if (brandChip == null) {
        break missingId;
      }

      id = R.id.chip_chip_model;
      Chip chipModel = ViewBindings.findChildViewById(rootView, id);
      if (chipModel == null) {
        break missingId;
      }

      id = R.id.chip_country;
      Chip countryChip = ViewBindings.findChildViewById(rootView, id);
      if (countryChip == null) {
        break missingId;
      }

      id = R.id.wrapperCustomMenu;
      LinearLayout customMenuWrapper = ViewBindings.findChildViewById(rootView, id);
      if (customMenuWrapper == null) {
        break missingId;
      }

      id = R.id.pb_dynamic_menu;
      ProgressBar dynamicMenuProgress = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMenuProgress == null) {
        break missingId;
      }

      id = R.id.tvErrorInfo;
      TextView errorInfoText = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoText == null) {
        break missingId;
      }

      id = R.id.geozoneLogo;
      ImageView geozoneLogo = ViewBindings.findChildViewById(rootView, id);
      if (geozoneLogo == null) {
        break missingId;
      }

      id = R.id.tvSyncLast;
      TextView lastSyncText = ViewBindings.findChildViewById(rootView, id);
      if (lastSyncText == null) {
        break missingId;
      }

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

      id = R.id.button_profile_settings;
      MaterialButton profileSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsButton == null) {
        break missingId;
      }

      id = R.id.wrapper_profile;
      ConstraintLayout profileWrapper = ViewBindings.findChildViewById(rootView, id);
      if (profileWrapper == null) {
        break missingId;
      }

      id = R.id.syncLayout;
      ConstraintLayout syncLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.ivUpdateWarning;
      ImageView updateWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateWarningIcon == null) {
        break missingId;
      }

      id = R.id.wrapperDynamicMenu;
      LinearLayout wrapperDynamicMenu = ViewBindings.findChildViewById(rootView, id);
      if (wrapperDynamicMenu == null) {
        break missingId;
      }

      id = R.id.wrapperRemoteMenu;
      LinearLayout wrapperRemoteMenu = ViewBindings.findChildViewById(rootView, id);
      if (wrapperRemoteMenu == null) {
        break missingId;
      }

      // Reached only after all 23 lookups returned non-null. The arguments must follow the
      // constructor's parameter order, and since the Chips and the MenuItemViews share types, two
      // of them could be swapped without a compile error.
      return new NavigationdrawerContentBinding((RelativeLayout) rootView, appVersionText,
          brandChip, chipModel, countryChip, customMenuWrapper, dynamicMenuProgress, errorInfoText,
          geozoneLogo, lastSyncText, menuBooking, menuDeals, menuFavourite, menuFeedback,
          menuOfflineMaps, menuRate, menuSettings, menuShare, profileSettingsButton,
          profileWrapper, syncLayout, updateWarningIcon, wrapperDynamicMenu, wrapperRemoteMenu);
    }
    // getResourceName gives the full package:id/name form, so the message reads like "Missing
    // required view with ID:" followed by the package, then id/menuRate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the fragment_deal_new_list layout and exposes its deal RecyclerView, two
 * TextViews and three permission info views as public fields. The inflate overloads create the
 * view tree and hand it to bind. bind looks up each of the six children by id and either builds
 * the binding or throws, naming the first id it failed to find. The one-argument inflate suits
 * callers without a parent and leaves the root detached.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.zenteto.R;
import nz.co.zenteto.location.permission.ui.PermissionDeniedInfoView;
import nz.co.zenteto.location.permission.ui.PermissionRequestInfoSwipeView;
import nz.co.zenteto.location.permission.ui.PermissionRequestInfoView;

import androidx.viewbinding.ViewBinding;

public final class DealListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView lvDealList;

  public final TextView tvDealInfo;

  public final TextView tvDealListHeading;

  public final PermissionDeniedInfoView vPermissionDeniedInfo;

  public final PermissionRequestInfoView vPermissionInfo;

  public final PermissionRequestInfoSwipeView vPermissionSwipe;

  private DealListBinding(ConstraintLayout rootView, RecyclerView lvDealList,
      TextView tvDealInfo, TextView tvDealListHeading,
      PermissionDeniedInfoView vPermissionDeniedInfo,
      PermissionRequestInfoView vPermissionInfo,
      PermissionRequestInfoSwipeView vPermissionSwipe) {
    this.rootView = rootView;
    this.lvDealList = lvDealList;
    this.tvDealInfo = tvDealInfo;
    this.tvDealListHeading = tvDealListHeading;
    this.vPermissionDeniedInfo = vPermissionDeniedInfo;
    this.vPermissionInfo = vPermissionInfo;
    this.vPermissionSwipe = vPermissionSwipe;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The inflated root is therefore not
   * added to any view group and receives no layout params generated by a parent.
   */
  public static DealListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DealListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent still supplies layout params, and the manual addView below does the
    // attaching. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_deal_new_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DealListBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup overwrites id before testing the result, so after a break id names the view that
    // was missing. For example, a layout that has the first four views but lacks v_permission_info
    // reports v_permission_info.
    missingId: {
      id = R.id.lvDealList;
      RecyclerView lvDealList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lvDealList == null) {
        break missingId;
      }

      id = R.id.tvDealInfo;
      TextView tvDealInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDealInfo == null) {
        break missingId;
      }

      id = R.id.tvDealListHeading;
      TextView tvDealListHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDealListHeading == null) {
        break missingId;
      }

      id = R.id.v_permission_denied_info;
      PermissionDeniedInfoView vPermissionDeniedInfo =
          (PermissionDeniedInfoView) ViewBindings.findChildViewById(rootView, id);
      if (vPermissionDeniedInfo == null) {
        break missingId;
      }

      id = R.id.v_permission_info;
      PermissionRequestInfoView vPermissionInfo = (PermissionRequestInfoView) ViewBindings.findChildViewById(rootView, id);
      if (vPermissionInfo == null) {
        break missingId;
      }

      id = R.id.v_permission_swipe;
      PermissionRequestInfoSwipeView vPermissionSwipe =
          (PermissionRequestInfoSwipeView) ViewBindings.findChildViewById(rootView, id);
      if (vPermissionSwipe == null) {
        break missingId;
      }

      return new DealListBinding((ConstraintLayout) rootView, lvDealList, tvDealInfo,
          tvDealListHeading, vPermissionDeniedInfo, vPermissionInfo, vPermissionSwipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the deal list layout: a heading, an info text, the RecyclerView of deals and three
 * location permission views from the app's permission UI package. inflate builds the tree, and
 * bind resolves the six children one after another. bind returns a binding only when all six
 * exist, then casts the root to ConstraintLayout.
 */
package nz.co.zenteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.zenteto.R;
import nz.co.zenteto.location.permission.ui.PermissionDeniedInfoView;
import nz.co.zenteto.location.permission.ui.PermissionRequestInfoSwipeView;
import nz.co.zenteto.location.permission.ui.PermissionRequestInfoView;

/**
 * Views of R.layout.fragment_deal_new_list, the deal list of the deals tab and of the claimed
 * deals screen.
 */
public final class FragmentDealNewListBinding implements ViewBinding {
  /**
   * bind casts to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from tvDealInfo.
   */
  @NonNull
  public final TextView dealInfo;

  /**
   * Bound from lvDealList; as a RecyclerView it shows nothing until the caller gives it a
   * LayoutManager and an adapter.
   */
  @NonNull
  public final RecyclerView dealList;

  @NonNull
  public final TextView dealListHeading;

  /**
   * All three permission views are required; a layout without any one of them makes bind throw
   * rather than leave a null field.
   */
  @NonNull
  public final PermissionDeniedInfoView vPermissionDeniedInfo;

  @NonNull
  public final PermissionRequestInfoView vPermissionInfo;

  @NonNull
  public final PermissionRequestInfoSwipeView vPermissionSwipe;

  private FragmentDealNewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dealInfo, @NonNull RecyclerView dealList,
      @NonNull TextView dealListHeading, @NonNull PermissionDeniedInfoView vPermissionDeniedInfo,
      @NonNull PermissionRequestInfoView vPermissionInfo,
      @NonNull PermissionRequestInfoSwipeView vPermissionSwipe) {
    this.rootView = rootView;
    this.dealInfo = dealInfo;
    this.dealList = dealList;
    this.dealListHeading = dealListHeading;
    this.vPermissionDeniedInfo = vPermissionDeniedInfo;
    this.vPermissionInfo = vPermissionInfo;
    this.vPermissionSwipe = vPermissionSwipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealNewListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from the inflater and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching; the explicit addView below does it when asked.
    View root = inflater.inflate(R.layout.fragment_deal_new_list, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealNewListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tvDealInfo;
      TextView dealInfo = ViewBindings.findChildViewById(rootView, id);
      if (dealInfo == null) {
        break missingId;
      }

      id = R.id.lvDealList;
      RecyclerView dealList = ViewBindings.findChildViewById(rootView, id);
      if (dealList == null) {
        break missingId;
      }

      id = R.id.tvDealListHeading;
      TextView dealListHeading = ViewBindings.findChildViewById(rootView, id);
      if (dealListHeading == null) {
        break missingId;
      }

      // The same two permission ids are bound in the POI details layout; findChildViewById
      // searches only beneath rootView, so each layout gets its own views.
      id = R.id.v_permission_denied_info;
      PermissionDeniedInfoView vPermissionDeniedInfo = ViewBindings.findChildViewById(rootView, id);
      if (vPermissionDeniedInfo == null) {
        break missingId;
      }

      id = R.id.v_permission_info;
      PermissionRequestInfoView vPermissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (vPermissionInfo == null) {
        break missingId;
      }

      id = R.id.v_permission_swipe;
      PermissionRequestInfoSwipeView vPermissionSwipe = ViewBindings.findChildViewById(rootView, id);
      if (vPermissionSwipe == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameters: the two TextViews, dealInfo and
      // dealListHeading, sit either side of the RecyclerView and must not be swapped.
      return new FragmentDealNewListBinding((ConstraintLayout) rootView, dealInfo, dealList,
          dealListHeading, vPermissionDeniedInfo, vPermissionInfo, vPermissionSwipe);
    }
    // With only v_permission_swipe missing, the five lookups before it succeed and the message
    // ends with "id/v_permission_swipe".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

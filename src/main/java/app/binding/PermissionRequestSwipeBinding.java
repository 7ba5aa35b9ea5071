/*
 * Wraps the permission-request swipe layout, rooted in a CoordinatorLayout, giving typed access to
 * its two buttons, icon, title, content and inner ConstraintLayout. inflate builds
 * R.layout.permission_request_swipe_view and hands the root to bind. bind checks six ids in order
 * and throws naming the first absent one. The root is exposed twice, through getRoot and through
 * the clSwipe field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import nz.co.zenteto.R;

public final class PermissionRequestSwipeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonNegative;

  @NonNull
  public final MaterialButton buttonPositive;

  /**
   * Holds the same object as rootView; bind never looks up an id for it.
   */
  @NonNull
  public final CoordinatorLayout clSwipe;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A descendant found by R.id.l_swipe, separate from the clSwipe root.
   */
  @NonNull
  public final ConstraintLayout lSwipe;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private PermissionRequestSwipeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton buttonNegative, @NonNull MaterialButton buttonPositive,
      @NonNull CoordinatorLayout clSwipe, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout lSwipe, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.clSwipe = clSwipe;
    this.ivIcon = ivIcon;
    this.lSwipe = lSwipe;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent; inflate uses the parent only for layout
   * params.
   */
  @NonNull
  public static PermissionRequestSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permission_request_swipe_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionRequestSwipeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.bt_negative;
      MaterialButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      MaterialButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      // The root itself serves as clSwipe, so no lookup runs here. Because this cast sits
      // mid-block, a root that is not a CoordinatorLayout fails with ClassCastException once both
      // buttons are found, before any later id is checked.
      CoordinatorLayout clSwipe = (CoordinatorLayout) rootView;

      // iv_icon, tv_content and tv_title are the same R.id constants the request info card looks
      // up.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.l_swipe;
      ConstraintLayout lSwipe = ViewBindings.findChildViewById(rootView, id);
      if (lSwipe == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here, giving the same object already held as clSwipe.
      return new PermissionRequestSwipeBinding((CoordinatorLayout) rootView, buttonNegative,
          buttonPositive, clSwipe, ivIcon, lSwipe, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

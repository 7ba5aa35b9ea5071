/*
 * Wraps the error layout. bind looks up six required child views by id, in a fixed order, under an
 * inflated ConstraintLayout root. It hands them to a private constructor that keeps five of them
 * as public final fields. A shared id variable records which lookup is running, so the first null
 * result breaks out of the labeled block. The code after the block then reports that id in a
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.zenteto.R;
import nz.co.zenteto.location.permission.ui.PermissionRequestInfoSwipeView;

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button reloadButton;

  @NonNull
  public final TextView errorInfoText;

  @NonNull
  public final TextView errorTitleText;

  @NonNull
  public final PermissionRequestInfoSwipeView permissionSwipeView;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, and only after checking every argument for null.
   */
  private ErrorLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button reloadButton,
      @NonNull TextView errorInfoText, @NonNull TextView errorTitleText,
      @NonNull LinearLayout noconnectionLayout,
      @NonNull PermissionRequestInfoSwipeView permissionSwipe, @NonNull WebView webView) {
    this.rootView = rootView;
    this.reloadButton = reloadButton;
    this.errorInfoText = errorInfoText;
    this.errorTitleText = errorTitleText;
    this.permissionSwipeView = permissionSwipe;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in declaration order, and each one assigns id before it searches, so the id left
   * in place at a break always matches the view that was missing.
   */
  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btReload;
      Button reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.tvErrorInfo;
      TextView errorInfoText = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoText == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView errorTitleText = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleText == null) {
        break missingId;
      }

      id = R.id.tvNoconnection;
      LinearLayout noconnectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noconnectionLayout == null) {
        break missingId;
      }

      id = R.id.v_permission_swipe;
      PermissionRequestInfoSwipeView permissionSwipe = ViewBindings.findChildViewById(rootView, id);
      if (permissionSwipe == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type only surfaces as ClassCastException once
      // all six children exist.
      return new ErrorLayoutBinding((ConstraintLayout) rootView, reloadButton, errorInfoText,
          errorTitleText, noconnectionLayout, permissionSwipe, webView);
    }
    // id holds the lookup that failed. For example, it holds R.id.tvErrorTitle if the title text
    // is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

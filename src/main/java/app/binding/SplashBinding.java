/*
 * Binds an already inflated splash layout rooted at a ConstraintLayout, exposing its two buttons,
 * an error container, two message TextViews and a loading LinearLayout. bind requires eight child
 * ids, two of which (guideline4 and ivLogo) are checked but not kept, and it throws naming the
 * first id it cannot find. The class has no inflate method, so the caller must inflate the layout
 * before binding.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import nz.co.zenteto.R;

import androidx.viewbinding.ViewBinding;

public final class SplashBinding implements ViewBinding {
  public final Button btnSplashContact;

  public final Button btnSplashTryAgain;

  /**
   * Filled from the view with id lwrapperRegisterError rather than an id matching the field name,
   * so layout changes must keep that id.
   */
  public final ConstraintLayout layoutRegisterError;

  public final TextView tvErrorMessage;

  public final TextView tvUpdateMessage;

  public final LinearLayout wrapperLoading;

  private final ConstraintLayout rootView;

  private SplashBinding(ConstraintLayout rootView, Button btnSplashContact,
      Button btnSplashTryAgain, Guideline guideline4, ImageView ivLogo,
      ConstraintLayout layoutRegisterError, TextView tvErrorMessage,
      TextView tvUpdateMessage, LinearLayout wrapperLoading) {
    this.rootView = rootView;
    this.btnSplashContact = btnSplashContact;
    this.btnSplashTryAgain = btnSplashTryAgain;
    this.layoutRegisterError = layoutRegisterError;
    this.tvErrorMessage = tvErrorMessage;
    this.tvUpdateMessage = tvUpdateMessage;
    this.wrapperLoading = wrapperLoading;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The final cast requires the root to be a ConstraintLayout. It runs only after all eight
   * lookups succeed, so a missing view is reported before a wrong root type.
   */
  public static SplashBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnSplashContact;
      Button btnSplashContact = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSplashContact == null) {
        break missingId;
      }

      id = R.id.btnSplashTryAgain;
      Button btnSplashTryAgain = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSplashTryAgain == null) {
        break missingId;
      }

      // guideline4 and ivLogo must be present for binding to succeed, even though no field holds
      // them. Removing either from the layout makes every bind throw.
      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lwrapperRegisterError;
      ConstraintLayout layoutRegisterError = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterError == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvUpdateMessage;
      TextView tvUpdateMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMessage == null) {
        break missingId;
      }

      id = R.id.wrapperLoading;
      LinearLayout wrapperLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wrapperLoading == null) {
        break missingId;
      }

      return new SplashBinding((ConstraintLayout) rootView, btnSplashContact, btnSplashTryAgain,
          guideline4, ivLogo, layoutRegisterError, tvErrorMessage, tvUpdateMessage, wrapperLoading);
    }
    // For example, a layout with both buttons, guideline4 and ivLogo but no lwrapperRegisterError
    // reaches this point with id set to R.id.lwrapperRegisterError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

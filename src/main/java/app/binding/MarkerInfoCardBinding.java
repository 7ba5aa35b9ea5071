/*
 * Binds the card layout R.layout.marker_info_card, which holds an image, a category icon, a title,
 * a promotion text and a framed area. bind requires six child views, a guideline among them, and
 * throws naming the first one absent. inflate has only the three-argument form, so a caller always
 * supplies a parent argument and decides whether to attach.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;

import nz.co.zenteto.R;

public final class MarkerInfoCardBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout bookableFrame;

  public final ImageView categoryIcon;

  public final ShapeableImageView image;

  public final TextView promotionText;

  private final ConstraintLayout rootView;

  public final TextView titleText;

  private MarkerInfoCardBinding(ConstraintLayout rootView,
      Guideline guideline3, FrameLayout bookableFrame,
      ImageView categoryIcon, ShapeableImageView image,
      TextView promotionText, TextView titleText) {
    this.rootView = rootView;
    this.bookableFrame = bookableFrame;
    this.categoryIcon = categoryIcon;
    this.image = image;
    this.promotionText = promotionText;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MarkerInfoCardBinding bind(View rootView) {
    int id;
    missingId: {
      // The guideline is required like the other views. A layout without guideline3 fails binding
      // here, before any visible view is checked.
      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.iv_bookable;
      // iv_bookable is looked up as a FrameLayout; if the layout declares a different class under
      // that id, the cast throws ClassCastException rather than the missing-view error.
      FrameLayout bookableFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookableFrame == null) {
        break missingId;
      }

      id = R.id.ivCategroyIcon;
      ImageView categoryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvPromotion;
      TextView promotionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promotionText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout.
      return new MarkerInfoCardBinding((ConstraintLayout) rootView, guideline3, bookableFrame,
          categoryIcon, image, promotionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MarkerInfoCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; the root then gets no layout params derived
    // from a parent.
    View root = inflater.inflate(R.layout.marker_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Inflates or binds the row_poi layout, a CardView row with two ImageViews and four TextViews, and
 * exposes those six children as public fields. inflate creates the tree and hands it to bind,
 * which checks each child id in turn and throws naming the first absent one.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import nz.co.zenteto.R;

import androidx.viewbinding.ViewBinding;

public final class PoiRowBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView categoryIcon;

  public final ImageView ivPoiImage;

  public final TextView tvDistance;

  public final TextView tvFeatured;

  public final TextView tvPoiDescription;

  public final TextView tvPoiName;

  private PoiRowBinding(CardView rootView, CardView cardView2,
      ImageView categoryIcon, ImageView ivPoiImage, TextView tvDistance,
      TextView tvFeatured, TextView tvPoiDescription,
      TextView tvPoiName) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.ivPoiImage = ivPoiImage;
    this.tvDistance = tvDistance;
    this.tvFeatured = tvFeatured;
    this.tvPoiDescription = tvPoiDescription;
    this.tvPoiName = tvPoiName;
  }

  public CardView getRoot() {
    return rootView;
  }

  /**
   * parent lends layout params to the inflated row, while the false flag makes inflate return the
   * row itself. The row is attached only by the addView below, which requires a non-null parent
   * when attachToParent is true.
   */
  public static PoiRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PoiRowBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Casting first means a root that is not a CardView fails with ClassCastException before any
      // id is checked. The cast value is passed as the cardView2 argument, which the constructor
      // does not store.
      CardView cardView = (CardView) rootView;

      // The categoryIcon field is filled from R.id.ivCategroyIcon, so the layout must keep that
      // exact id.
      id = R.id.ivCategroyIcon;
      ImageView categoryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.ivPoiImage;
      ImageView ivPoiImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoiImage == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvFeatured;
      TextView tvFeatured = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFeatured == null) {
        break missingId;
      }

      id = R.id.tvPoiDescription;
      TextView tvPoiDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPoiDescription == null) {
        break missingId;
      }

      id = R.id.tvPoiName;
      TextView tvPoiName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPoiName == null) {
        break missingId;
      }

      return new PoiRowBinding((CardView) rootView, cardView, categoryIcon, ivPoiImage, tvDistance,
          tvFeatured, tvPoiDescription, tvPoiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the row_deal layout, whose root is a CardView, exposing the deal name, prices, distance,
 * description, two images and the claimedV FrameLayout. inflate builds the row and hands the root
 * to bind, which first casts it to CardView, then requires nine children by ID and throws a
 * NullPointerException naming the first missing one. cardView is never looked up: the root itself
 * is passed as both the binding's root and its cardView argument.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.zenteto.R;

public final class RowDealBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout claimedV;

  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDealName;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPoiDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOriginal;

  /**
   * Receives cardView and wrapperPrice without storing them, and cardView is the same object as
   * rootView.
   */
  private RowDealBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull FrameLayout claimedV,
      @NonNull ImageView ivCategoryIcon, @NonNull ImageView ivImage, @NonNull TextView tvDealName,
      @NonNull TextView tvDistance, @NonNull TextView tvPoiDescription, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceOriginal, @NonNull LinearLayout wrapperPrice) {
    this.rootView = rootView;
    this.claimedV = claimedV;
    this.ivCategoryIcon = ivCategoryIcon;
    this.ivImage = ivImage;
    this.tvDealName = tvDealName;
    this.tvDistance = tvDistance;
    this.tvPoiDescription = tvPoiDescription;
    this.tvPrice = tvPrice;
    this.tvPriceOriginal = tvPriceOriginal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Follows the same inflate-then-bind path: attachToRoot false gives parent-derived layout
    // params, and the explicit addView attaches the root at most once.
    View root = inflater.inflate(R.layout.row_deal, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDealBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any ID is checked, so a root that is not a CardView fails
      // immediately with ClassCastException, not with the missing-ID message.
      CardView cardView = (CardView) rootView;

      id = R.id.claimedV;
      FrameLayout claimedV = ViewBindings.findChildViewById(rootView, id);
      if (claimedV == null) {
        break missingId;
      }

      // The resource ID ivCategroyIcon supplies the field ivCategoryIcon, so this pairing must be
      // kept in step if either name changes.
      id = R.id.ivCategroyIcon;
      ImageView ivCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDealName;
      TextView tvDealName = ViewBindings.findChildViewById(rootView, id);
      if (tvDealName == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvPoiDescription;
      TextView tvPoiDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiDescription == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceOriginal;
      TextView tvPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      id = R.id.wrapperPrice;
      LinearLayout wrapperPrice = ViewBindings.findChildViewById(rootView, id);
      if (wrapperPrice == null) {
        break missingId;
      }

      // cardView is passed twice, as the root and as the cardView argument, so getRoot and that
      // parameter refer to one view.
      return new RowDealBinding(cardView, cardView, claimedV, ivCategoryIcon, ivImage, tvDealName,
          tvDistance, tvPoiDescription, tvPrice, tvPriceOriginal, wrapperPrice);
    }
    // Runs only after a break; for example, a missing tvPrice leaves id at R.id.tvPrice, which is
    // rendered as "package:id/tvPrice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

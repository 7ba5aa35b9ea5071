/*
 * Binds a point-of-interest detail layout rooted at a NestedScrollView and exposes sixteen of its
 * views, mostly buttons, TextViews and CardView wrappers, as public fields. bind checks
 * twenty-four child ids in a fixed order. Eight of them (cardView2, cardView3, three guidelines,
 * imageView2, textView9 and wrapper) must exist but are only passed to the constructor, not kept.
 * Instances come only from bind, which either returns a complete binding or throws naming the
 * first id it could not find, so every public field of a returned instance is non-null.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import nz.co.zenteto.R;

import androidx.viewbinding.ViewBinding;

public final class PoiDetailBinding implements ViewBinding {
  public final MaterialButton btDirections;

  public final MaterialButton btViewPoi;

  public final ImageView ivRating;

  public final TextView tvDescription;

  public final TextView tvDistance;

  /**
   * Typed as a ConstraintLayout, matching the cast that bind applies to the view found under
   * R.id.tvExpiry.
   */
  public final ConstraintLayout tvExpiry;

  public final TextView tvExpiryOn;

  public final TextView tvExpiryOnTime;

  public final TextView tvPrice;

  public final TextView tvPriceIn;

  public final TextView tvPriceOriginal;

  public final TextView tvPromotion;

  public final TextView tvReviewBased;

  public final CardView wrapperDirections;

  public final CardView wrapperPromo;

  public final CardView wrapperTripAdvisor;

  /**
   * Returned by getRoot; it is the same object as the argument passed to bind, cast to
   * NestedScrollView.
   */
  private final NestedScrollView rootView;

  /**
   * Receives every looked-up view plus the root twice, as rootView and poiDetail, in the order
   * bind finds them, yet assigns only the root and the sixteen public fields. The argument order
   * must stay aligned with the call in bind. Many adjacent parameters share a type, so a swap
   * would still compile.
   */
  private PoiDetailBinding(NestedScrollView rootView, MaterialButton btDirections,
      MaterialButton btViewPoi, CardView cardView2, CardView cardView3,
      Guideline guideline, Guideline guideline5, Guideline guideline6,
      ImageView imageView2, ImageView ivRating,
      NestedScrollView poiDetail, TextView textView9,
      TextView tvDescription, TextView tvDistance,
      ConstraintLayout tvExpiry, TextView tvExpiryOn,
      TextView tvExpiryOnTime, TextView tvPrice, TextView tvPriceIn,
      TextView tvPriceOriginal, TextView tvPromotion,
      TextView tvReviewBased, ConstraintLayout wrapper,
      CardView wrapperDirections, CardView wrapperPromo,
      CardView wrapperTripAdvisor) {
    this.rootView = rootView;
    this.btDirections = btDirections;
    this.btViewPoi = btViewPoi;
    this.ivRating = ivRating;
    this.tvDescription = tvDescription;
    this.tvDistance = tvDistance;
    this.tvExpiry = tvExpiry;
    this.tvExpiryOn = tvExpiryOn;
    this.tvExpiryOnTime = tvExpiryOnTime;
    this.tvPrice = tvPrice;
    this.tvPriceIn = tvPriceIn;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvPromotion = tvPromotion;
    this.tvReviewBased = tvReviewBased;
    this.wrapperDirections = wrapperDirections;
    this.wrapperPromo = wrapperPromo;
    this.wrapperTripAdvisor = wrapperTripAdvisor;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The class offers no inflate method, so rootView must be a view tree the caller has already
   * inflated.
   */
  public static PoiDetailBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run strictly in the order below and stop at the first null. id always holds the id
    // of the lookup just attempted, which is what the error path reports.
    missingId: {
      id = R.id.btDirections;
      MaterialButton btDirections = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btDirections == null) {
        break missingId;
      }

      id = R.id.btViewPoi;
      MaterialButton btViewPoi = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btViewPoi == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      // The three Guideline lookups only assert that the layout still contains these ids. Removing
      // any of them from the layout makes bind throw, even though no field uses them.
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivRating;
      ImageView ivRating = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      // The root cast sits between the ivRating and textView9 lookups. A root that is not a
      // NestedScrollView therefore raises ClassCastException only if the first nine lookups
      // succeed; otherwise the missing-view NullPointerException for an earlier id comes first.
      NestedScrollView poiDetail = (NestedScrollView) rootView;

      id = R.id.textView9;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvExpiry;
      // The cast must match the view type in the layout. A view of another type under this id
      // raises ClassCastException rather than the missing-view error.
      ConstraintLayout tvExpiry = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tvExpiryOn;
      TextView tvExpiryOn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryOn == null) {
        break missingId;
      }

      id = R.id.tvExpiryOnTime;
      TextView tvExpiryOnTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryOnTime == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceIn;
      TextView tvPriceIn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceIn == null) {
        break missingId;
      }

      id = R.id.tvPriceOriginal;
      TextView tvPriceOriginal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tvPromotion;
      TextView tvPromotion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tvReviewBased;
      TextView tvReviewBased = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewBased == null) {
        break missingId;
      }

      id = R.id.wrapper;
      ConstraintLayout wrapper = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      id = R.id.wrapperDirections;
      CardView wrapperDirections = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (wrapperDirections == null) {
        break missingId;
      }

      id = R.id.wrapperPromo;
      CardView wrapperPromo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (wrapperPromo == null) {
        break missingId;
      }

      id = R.id.wrapperTripAdvisor;
      CardView wrapperTripAdvisor = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (wrapperTripAdvisor == null) {
        break missingId;
      }

      return new PoiDetailBinding(poiDetail, btDirections, btViewPoi, cardView2,
          cardView3, guideline, guideline5, guideline6, imageView2, ivRating, poiDetail, textView9,
          tvDescription, tvDistance, tvExpiry, tvExpiryOn, tvExpiryOnTime, tvPrice, tvPriceIn,
          tvPriceOriginal, tvPromotion, tvReviewBased, wrapper, wrapperDirections, wrapperPromo,
          wrapperTripAdvisor);
    }
    // For example, a layout with every view up to tvPrice but no tvPriceIn ends here with id equal
    // to R.id.tvPriceIn. getResourceName expands that id into the full resource name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

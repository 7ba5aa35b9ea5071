/*
 * Binds the deal information tab: sixteen required children under a NestedScrollView, each found
 * by id and kept in a final field. Callers get an instance from an inflate overload, or from bind
 * on a tree inflated elsewhere, and both paths end in bind. bind checks the children in the order
 * the fields are declared and throws at the first one that is absent. Several fields are named
 * apart from their ids, so the lookup in bind, not the field name, ties each field to the layout.
 */
package nz.co.zenteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import nz.co.zenteto.R;

/**
 * Views of R.layout.fragment_deal_info, the information tab of a deal.
 */
public final class FragmentDealInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton directions;

  /**
   * Found through wrapperDirections and typed as CardView, separate from the directions button
   * field.
   */
  @NonNull
  public final CardView directionsWrapper;

  @NonNull
  public final TextView expiryOn;

  @NonNull
  public final TextView expiryOnTime;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceIn;

  @NonNull
  public final TextView priceOriginal;

  @NonNull
  public final CardView promoWrapper;

  @NonNull
  public final TextView promotion;

  @NonNull
  public final ImageView ratingIcon;

  @NonNull
  public final TextView reviewBased;

  /**
   * Bound from R.id.textView9, which the POI details layout also uses for a different field; each
   * lookup is limited to its own root, so the two do not clash.
   */
  @NonNull
  public final TextView subtitle;

  /**
   * A ConstraintLayout despite the tv prefix, so TextView methods such as setText are not
   * available on it without another view.
   */
  @NonNull
  public final ConstraintLayout tvExpiry;

  @NonNull
  public final MaterialButton viewPoi;

  /**
   * A CardView bound through an id that does not share its name.
   */
  @NonNull
  public final CardView viewReview;

  /**
   * Parameter order must match the argument list in bind; twelve of these are TextViews, so
   * swapping two of them still compiles and binds the wrong view.
   */
  private FragmentDealInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView description, @NonNull MaterialButton directions,
      @NonNull CardView directionsWrapper, @NonNull TextView expiryOn,
      @NonNull TextView expiryOnTime, @NonNull TextView price, @NonNull TextView priceIn,
      @NonNull TextView priceOriginal, @NonNull CardView promoWrapper, @NonNull TextView promotion,
      @NonNull ImageView ratingIcon, @NonNull TextView reviewBased, @NonNull TextView subtitle,
      @NonNull ConstraintLayout tvExpiry, @NonNull MaterialButton viewPoi,
      @NonNull CardView viewReview) {
    this.rootView = rootView;
    this.description = description;
    this.directions = directions;
    this.directionsWrapper = directionsWrapper;
    this.expiryOn = expiryOn;
    this.expiryOnTime = expiryOnTime;
    this.price = price;
    this.priceIn = priceIn;
    this.priceOriginal = priceOriginal;
    this.promoWrapper = promoWrapper;
    this.promotion = promotion;
    this.ratingIcon = ratingIcon;
    this.reviewBased = reviewBased;
    this.subtitle = subtitle;
    this.tvExpiry = tvExpiry;
    this.viewPoi = viewPoi;
    this.viewReview = viewReview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, because there is no parent to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only for layout params; attachment happens below when
    // requested.
    View root = inflater.inflate(R.layout.fragment_deal_info, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealInfoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // tvDescription and btDirections are also looked up in the POI details layout, there
      // assigned to a TextView and a plain Button; each binding casts to its own field type.
      id = R.id.tvDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.btDirections;
      MaterialButton directions = ViewBindings.findChildViewById(rootView, id);
      if (directions == null) {
        break missingId;
      }

      id = R.id.wrapperDirections;
      CardView directionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (directionsWrapper == null) {
        break missingId;
      }

      id = R.id.tvExpiryOn;
      TextView expiryOn = ViewBindings.findChildViewById(rootView, id);
      if (expiryOn == null) {
        break missingId;
      }

      id = R.id.tvExpiryOnTime;
      TextView expiryOnTime = ViewBindings.findChildViewById(rootView, id);
      if (expiryOnTime == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tvPriceIn;
      TextView priceIn = ViewBindings.findChildViewById(rootView, id);
      if (priceIn == null) {
        break missingId;
      }

      id = R.id.tvPriceOriginal;
      TextView priceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (priceOriginal == null) {
        break missingId;
      }

      id = R.id.wrapperPromo;
      CardView promoWrapper = ViewBindings.findChildViewById(rootView, id);
      if (promoWrapper == null) {
        break missingId;
      }

      id = R.id.tvPromotion;
      TextView promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      // Assigned as ImageView, so any ImageView subclass in the layout also passes the cast.
      id = R.id.ivRating;
      ImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = R.id.tvReviewBased;
      TextView reviewBased = ViewBindings.findChildViewById(rootView, id);
      if (reviewBased == null) {
        break missingId;
      }

      // The subtitle field comes from the shared textView9 id, so this step reports "id/textView9"
      // when the view is missing.
      id = R.id.textView9;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvExpiry;
      ConstraintLayout tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.btViewPoi;
      MaterialButton viewPoi = ViewBindings.findChildViewById(rootView, id);
      if (viewPoi == null) {
        break missingId;
      }

      id = R.id.wrapperTripAdvisor;
      CardView viewReview = ViewBindings.findChildViewById(rootView, id);
      if (viewReview == null) {
        break missingId;
      }

      // Only reached with all sixteen views present; the NestedScrollView cast is the last check.
      return new FragmentDealInfoBinding((NestedScrollView) rootView, description, directions,
          directionsWrapper, expiryOn, expiryOnTime, price, priceIn, priceOriginal, promoWrapper,
          promotion, ratingIcon, reviewBased, subtitle, tvExpiry, viewPoi, viewReview);
    }
    // For a layout without wrapperPromo, the eight lookups before it succeed, id holds
    // R.id.wrapperPromo, and the message ends with "id/wrapperPromo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

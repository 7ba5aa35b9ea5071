/*
 * Binds a deal, and optionally its point of interest, to a list row. A tap anywhere on the row
 * sends the deal to the DealClickListener passed to bind. The holder also shows the claimed
 * marker, the name and both prices, with the original price struck through. When a POI is present,
 * it adds the POI name, an image loaded by Glide with a category placeholder, a category icon
 * tinted with the category colour, and the distance from the adapter's current location.
 */
package deals.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RowDealBinding;
import app.config.DistanceFormatter;
import app.deals.ui.DealListAdapter;

import com.bumptech.glide.Glide;

import deals.model.PoiCategoryGroup;
import deals.model.PoiWithCategories;

import kotlin.jvm.internal.DefaultConstructorMarker;

import nz.co.zenteto.data_and_sync.entity.Category;
import nz.co.zenteto.data_and_sync.entity.Deal;

public final class DealViewHolder extends RecyclerView.ViewHolder {

  private final RowDealBinding binding;

  /**
   * The location used for distances is read from this adapter on every bind, so a row reflects the
   * latest known location when it is rebound.
   */
  private final DealListAdapter adapter;

  /**
   * The companion has no members; its public constructor only delegates to the private one.
   */
  public static final DealViewHolder.ViewHolderCompanion Companion = new DealViewHolder.ViewHolderCompanion(
    (DefaultConstructorMarker)null);

  public DealViewHolder(RowDealBinding itemBinding, DealListAdapter adapter) {
    super(itemBinding.getRoot());
    this.binding = itemBinding;
    this.adapter = adapter;
  }

  public final void bind(final Deal deal, final PoiWithCategories poi, final DealClickListener listener) {
    final RowDealBinding binding = this.binding;
    // A new listener is set on each bind so that it captures the current deal and listener.
    binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        DealViewHolder.onClickDeal(listener, deal, it);
      }
    });
    // The marker is set in both directions because recycled rows may carry the previous deal's
    // state.
    if (deal.isClaimed()) {
      binding.claimedV.setVisibility(View.VISIBLE);
    } else {
      binding.claimedV.setVisibility(View.GONE);
    }

    binding.tvDealName.setText(deal.getName());
    binding.tvPrice.setText(deal.getDiscountPrice());
    TextView priceOriginal = binding.tvPriceOriginal;
    // The strike-through flag is OR-ed into the existing flags. Repeating this on a recycled row
    // is harmless because OR is idempotent.
    priceOriginal.setPaintFlags(priceOriginal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    binding.tvPriceOriginal.setText(deal.getOriginalPrice());
    // With a null poi, the POI name, image, category icon and distance are not touched by this
    // method.
    if (poi != null) {
      binding.tvPoiDescription.setText(poi.getName());
      PoiCategoryGroup categories = poi.getCategories();
      if (categories != null) {
        // The image, icon and tint are applied only when both the category group and its main
        // category are non-null.
        Category category = categories.getMainCategory();
        if (category != null) {
          Context imageContext = binding.getRoot().getContext();
          Glide.with(imageContext).load(poi.getPointOfInterest().getImageUrl())
            .placeholder(category.getPlaceholderImageId()).into(binding.ivImage);
          binding.ivCategoryIcon.setImageResource(category.getMenuIconResId());
          // mutate() gives this view its own drawable state, so the tint does not spread to other
          // views sharing the same background resource. The cast requires the current drawable to
          // be a GradientDrawable, and parseColor throws on a colour string it cannot parse.
          Drawable background = binding.ivCategoryIcon.getBackground().mutate();
          ((GradientDrawable)background.getCurrent())
            .setColor(Color.parseColor(category.getMajorColor()));
        }
      }

      TextView distanceView = binding.tvDistance;
      DistanceFormatter formatter = DistanceFormatter.INSTANCE;
      Context rootContext = binding.getRoot().getContext();
      // With no known location, null is passed to the formatter. Otherwise the distance in metres
      // from Location.distanceTo is boxed as a Float.
      Location location = this.getAdapter().getLocation();
      distanceView.setText(formatter.format(rootContext, location != null ? Float.valueOf(location
        .distanceTo(poi.getLocation())) : null));
    }

  }

  private static final void onClickDeal(DealClickListener listener, Deal deal, View view) {
    listener.onDealClick(deal);
  }

  public final DealListAdapter getAdapter() {
    return this.adapter;
  }

  public static final class ViewHolderCompanion {
    private ViewHolderCompanion() {
    }

    public ViewHolderCompanion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}

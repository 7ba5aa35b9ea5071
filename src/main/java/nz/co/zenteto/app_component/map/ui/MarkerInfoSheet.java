/*
 * A ConstraintLayout that inflates the marker info card into itself and exposes properties whose
 * setters store the value and push it into the bound views. The title and promo text set text
 * views, the icon color and resource style the category icon, the image URL is loaded with Glide,
 * the bookable flag toggles a frame, and the click listener is attached to the card root. Each
 * getter returns the value last set, not anything read back from the views.
 */
package nz.co.zenteto.app_component.map.ui;

import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.binding.MarkerInfoCardBinding;

import app.config.CategoryIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nz.co.zenteto.R;


public final class MarkerInfoSheet extends ConstraintLayout {
   private String promoText;
   private String imageUrl;
   private int iconResource;
   private String iconColor;
   private MarkerInfoCardBinding binding;
   private String title;
   private Function1<? super View, Unit> onMarkerInfoSheetClickListener;

   public MarkerInfoSheet(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * Forwards the clicked view to the listener captured when setOnMarkerInfoSheetClickListener was
    * called.
    */
   private static void onMarkerInfoSheetClick(Function1 listener, View view) {
      listener.invoke(view);
   }

   public final String getIconColor() {
      return this.iconColor;
   }

   public final int getIconResource() {
      return this.iconResource;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final Function1<View, Unit> getOnMarkerInfoSheetClickListener() {
      return (Function1<View, Unit>) this.onMarkerInfoSheetClickListener;
   }

   public final String getPromoText() {
      return this.promoText;
   }

   public final String getTitle() {
      return this.title;
   }

   public final void setBookable(boolean value) {
      // GONE removes the frame from the layout, not just from view, so the surrounding constraints
      // close the gap.
      View bookableView = this.binding.bookableFrame;
      bookableView.setVisibility(value ? View.VISIBLE : View.GONE);
   }

   public final void setIconColor(String value) {
      this.iconColor = value;
      // When value is null or StringsKt.isBlank(value) holds, the icon is hidden and nothing is parsed.
      // Otherwise the icon background must resolve to a GradientDrawable, and Color.parseColor
      // throws for strings it cannot parse.
      boolean blank = value == null || StringsKt.isBlank(value);
      if (!blank) {
         ((GradientDrawable) this.binding.categoryIcon.getBackground().getCurrent()).setColor(Color.parseColor(value));
      }
      View iconView = this.binding.categoryIcon;
      iconView.setVisibility(blank ? View.GONE : View.VISIBLE);
   }

   public final void setIconResource(int value) {
      this.iconResource = value;
      // The stored value goes through CategoryIcons.getDrawableResource before reaching the view,
      // while getIconResource returns the untranslated value.
      this.binding.categoryIcon.setImageResource(CategoryIcons.getDrawableResource(value));
   }

   public final void setImageUrl(String value) {
      this.imageUrl = value;
      // A null URL leaves whatever image was loaded before in place.
      if (value != null) {
         ((RequestBuilder) Glide.with(this.getContext()).load(value).placeholder(R.drawable.image_background_repeat))
               .into(this.binding.image);
      }
   }

   public final void setOnMarkerInfoSheetClickListener(Function1<? super View, Unit> value) {
      this.onMarkerInfoSheetClickListener = value;
      // The lambda captures the argument itself, so a click invokes the listener from the most
      // recent call to this setter.
      this.binding.getRoot().setOnClickListener(view -> onMarkerInfoSheetClick(value, view));
   }

   public final void setPromoText(String value) {
      this.promoText = value;
      View promotionView = this.binding.promotionText;
      // Blank text hides the view but is still assigned, so a later visibility change would show
      // it.
      promotionView.setVisibility(value == null || StringsKt.isBlank(value) ? View.GONE : View.VISIBLE);
      this.binding.promotionText.setText(value);
   }

   public final void setTitle(String value) {
      this.title = value;
      this.binding.titleText.setText(value);
   }

   /**
    * Title starts as "" and the listener as the shared no-op, so reading either property before it
    * is set never returns null.
    */
   public MarkerInfoSheet(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Passing true attaches the inflated card as a child of this layout; every setter reads this
      // binding.
      this.binding = MarkerInfoCardBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
      this.title = "";
      this.onMarkerInfoSheetClickListener = NoOpMarkerClickListener.INSTANCE;
   }
}

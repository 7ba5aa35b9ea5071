/*
 * Builds a list-row view that inflates a layout with an image and a text into itself and lets both
 * be set from XML attributes or from code. Both constructors inflate and attach the layout first,
 * so the binding fields exist before attributes are applied. Property setters update a backing
 * field and the bound view together, while XML values go only to the views.
 */
package nz.co.zenteto.menu.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import nz.co.zenteto.menu.R;

import kotlin.jvm.internal.Intrinsics;

import app.listbinding.SimpleListItemBinding;

public final class MenuItemView extends ConstraintLayout {
   /**
    * Owns the inflated children; every setter writes through it.
    */
   private SimpleListItemBinding binding;
   private Drawable imageDrawable;
   private ImageView imageView;
   private String title;

   public MenuItemView(Context context) {
      super(context);
      Intrinsics.checkNotNullParameter(context, "context");
      SimpleListItemBinding inflated = SimpleListItemBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context), this, true)");
      this.binding = inflated;
      ImageView image = this.binding.ivImage;
      Intrinsics.checkNotNullExpressionValue(image, "binding.ivImage");
      this.imageView = image;
   }

   public MenuItemView(Context context, AttributeSet attributes) {
      super(context, attributes);
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(attributes, "attributes");
      SimpleListItemBinding inflated = SimpleListItemBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context), this, true)");
      this.binding = inflated;
      ImageView image = this.binding.ivImage;
      Intrinsics.checkNotNullExpressionValue(image, "binding.ivImage");
      this.imageView = image;
      // Runs after inflation because it writes into the bound image and text views.
      this.setAttributes(attributes);
   }

   private final void setAttributes(AttributeSet attributes) {
      Context context = this.getContext();
      int[] attrs = R.styleable.MenuItemView;
      // Missing attributes come back as a null drawable and null text, which clear the views.
      TypedArray typedArray = context.obtainStyledAttributes(attributes, attrs);

      try {
         this.binding.ivImage.setImageDrawable(typedArray.getDrawable(R.styleable.MenuItemView_image));
         this.binding.text.setText((CharSequence)typedArray.getString(R.styleable.MenuItemView_text));
      } finally {
         // Returns the array to the framework pool; it must not be read after this point.
         typedArray.recycle();
      }

   }

   /**
    * Reflects only what setImageDrawable stored; an image given as an XML attribute leaves this
    * null.
    */
   public final Drawable getImageDrawable() {
      return this.imageDrawable;
   }

   public final ImageView getImageView() {
      return this.imageView;
   }

   public final String getTitle() {
      return this.title;
   }

   public final void setImageDrawable(Drawable value) {
      this.imageDrawable = value;
      this.binding.ivImage.setImageDrawable(value);
   }

   /**
    * Changes only the reference returned by getImageView; setImageDrawable still draws into the
    * bound image view.
    */
   public final void setImageView(ImageView view) {
      Intrinsics.checkNotNullParameter(view, "<set-?>");
      this.imageView = view;
   }

   public final void setTitle(String value) {
      this.title = value;
      this.binding.text.setText((CharSequence)value);
   }
}

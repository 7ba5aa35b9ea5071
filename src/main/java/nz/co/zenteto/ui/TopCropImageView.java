/*
 * Displays an image scaled to fill the area inside its padding, cropping any overflow at the right
 * or bottom edge. The matrix is recomputed whenever the frame is set and again after layout.
 */
package nz.co.zenteto.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class TopCropImageView extends AppCompatImageView {
   public TopCropImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.configureScaleType();
   }

   private void configureScaleType() {
      // The MATRIX scale type makes the view draw with the matrix set in updateImageMatrix instead
      // of fitting the image itself.
      this.setScaleType(ImageView.ScaleType.MATRIX);
   }

   // Scales the drawable to cover the view while keeping it anchored to the top-left corner.
   private void updateImageMatrix() {
      Drawable drawable = this.getDrawable();
      if (drawable == null) {
         return;
      }

      Matrix imageMatrix = this.getImageMatrix();
      // Space inside the padding, taken from the measured size, which is known by the time
      // setFrame and onLayout run.
      int containerWidth = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
      int containerHeight = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
      int imageWidth = drawable.getIntrinsicWidth();
      int imageHeight = drawable.getIntrinsicHeight();
      float scale;
      // Cross-multiplying compares aspect ratios without division. Example: a 200x100 image in a
      // 100x100 box gives 20000 > 10000, so scale = 100/100 = 1.0 and the extra 100 pixels of
      // width are cut off at the right.
      if (imageWidth * containerHeight > imageHeight * containerWidth) {
         scale = (float)containerHeight / (float)imageHeight;
      } else {
         scale = (float)containerWidth / (float)imageWidth;
      }

      imageMatrix.setScale(scale, scale);
      // A zero shift keeps the scaled image pinned to the top-left corner.
      imageMatrix.postTranslate(0.0F, 0.0F);
      this.setImageMatrix(imageMatrix);
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      this.updateImageMatrix();
   }

   @Override
   protected boolean setFrame(int left, int top, int right, int bottom) {
      this.updateImageMatrix();
      return super.setFrame(left, top, right, bottom);
   }
}

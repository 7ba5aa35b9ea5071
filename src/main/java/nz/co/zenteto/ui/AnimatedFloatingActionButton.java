/*
 * Adapts a Material floating action button to the AnimatedFab interface of the material sheet
 * library, so a sheet can place the button at an offset and reveal it.
 */
package nz.co.zenteto.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gordonwong.materialsheetfab.AnimatedFab;

import nz.co.zenteto.R;

public class AnimatedFloatingActionButton extends FloatingActionButton implements AnimatedFab {
   public AnimatedFloatingActionButton(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * Shows the button at the given offset from its place: the anchor the sheet gives it.
    */
   @Override
   public void show(float translationX, float translationY) {
      // Offsets are applied before show() so the button appears already in place instead of moving
      // after it becomes visible.
      setTranslationX(translationX);
      setTranslationY(translationY);
      show();
   }

   private Interpolator getInterpolator() {
      return AnimationUtils.loadInterpolator(this.getContext(), R.interpolator.msf_interpolator);
   }
}

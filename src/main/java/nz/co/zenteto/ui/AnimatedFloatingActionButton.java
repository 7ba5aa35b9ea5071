package nz.co.zenteto.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import nz.co.zenteto.R;

public class AnimatedFloatingActionButton extends FloatingActionButton {
   public AnimatedFloatingActionButton(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * Loads the interpolator from resources on every call; nothing is cached.
    */
   private Interpolator getInterpolator() {
      return AnimationUtils.loadInterpolator(this.getContext(), R.interpolator.msf_interpolator);
   }
}

/*
 * A single shared Kotlin function object of arity one that takes a View and returns Unit, doing
 * nothing in between.
 */
package nz.co.zenteto.app_component.map.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Default click listener of the marker info sheet; ignores clicks.
final class NoOpMarkerClickListener extends Lambda implements Function1 {
   public static final NoOpMarkerClickListener INSTANCE = new NoOpMarkerClickListener();

   /**
    * The generic entry point casts its argument to View, so a non-View argument throws
    * ClassCastException.
    */
   @Override
   public Object invoke(Object view) {
      invoke((View) view);
      return Unit.INSTANCE;
   }

   NoOpMarkerClickListener() {
      // Declares an arity of one for Kotlin's Lambda base.
      super(1);
   }

   public final void invoke(View view) {
   }
}

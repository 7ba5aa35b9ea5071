/*
 * Supplies BookingViewModel instances to a ViewModelProvider, built from dependencies taken from
 * the app component and the booking id given at construction.
 */
package booking.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;

public final class BookingViewModelFactory extends ViewModelProvider.NewInstanceFactory
{

   private final AppComponent component;
   private final long bookingId;

   public BookingViewModelFactory( @NonNull AppComponent component, long bookingId )
   {
      this.component = component;
      this.bookingId = bookingId;
   }

   @Override
   public < T extends ViewModel > T create( @NonNull Class< T > modelClass )
   {
      // modelClass is not consulted: every request returns a new BookingViewModel, cast unchecked
      // to T.
      return ( T ) new BookingViewModel(component.getPaymentComponent(), component.getBookingDependencies(), component.getAnalytics(), component.getNavigation(),
         bookingId );
   }
}

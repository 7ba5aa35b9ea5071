/*
 * Turns a booking URL into a navigation event. openBooking first records a page view through the
 * analytics interactor. It then publishes a web-view route for that URL, wrapped in Event2, on the
 * LiveData returned by getBookingResult.
 */
package booking.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.booking.analytics.BookingAnalyticsInteractor;
import app.navigation3.IntentDestination;
import app.navigation5.ActivityRoutes;
import event.Event2;

public final class BookingUrlViewModel extends ViewModel
{

   private final BookingAnalyticsInteractor analyticsInteractor;
   private final MutableLiveData< Event2< IntentDestination > > mutableBookingResult;
   private final LiveData< Event2< IntentDestination > > bookingResult;

   public BookingUrlViewModel( @NonNull BookingAnalyticsInteractor analyticsInteractor )
   {
      this.analyticsInteractor = analyticsInteractor;

      mutableBookingResult = new MutableLiveData<>();
      // Observers only see the read-only LiveData view of the same object, so values can be set
      // only from inside this class.
      bookingResult = mutableBookingResult;
   }

   public final LiveData< Event2< IntentDestination > > getBookingResult()
   {
      return bookingResult;
   }

   public final void openBooking( @NonNull String bookingUrl )
   {
      analyticsInteractor.trackPageView();
      mutableBookingResult.setValue( new Event2<>( ActivityRoutes.INSTANCE.bookingWebView( bookingUrl ) ) );
   }

}

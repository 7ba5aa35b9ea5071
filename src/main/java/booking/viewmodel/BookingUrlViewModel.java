package booking.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.booking.analytics.BookingAnalyticsInteractor;
import app.navigation3.IntentDestination;
import app.navigation5.ActivityRoutes;
import event.Event;

/**
 * Turns a booking URL into a one-shot navigation event that the screen observes.
 */
public final class BookingUrlViewModel extends ViewModel
{

   private final BookingAnalyticsInteractor analyticsInteractor;
   private final MutableLiveData< Event< IntentDestination > > mutableBookingResult;
   private final LiveData< Event< IntentDestination > > bookingResult;

   public BookingUrlViewModel( @NonNull BookingAnalyticsInteractor analyticsInteractor )
   {
      this.analyticsInteractor = analyticsInteractor;

      mutableBookingResult = new MutableLiveData<>();
      bookingResult = mutableBookingResult;
   }

   public final LiveData< Event< IntentDestination > > getBookingResult()
   {
      return bookingResult;
   }

   /**
    * The page view is tracked before the web-view destination is posted.
    */
   public final void openBooking( @NonNull String bookingUrl )
   {
      analyticsInteractor.trackPageView();
      mutableBookingResult.n( new Event<>( ActivityRoutes.INSTANCE.bookingWebView( bookingUrl ) ) );
   }

}

/*
 * Exposes the wrapped component's booking interactor and builds view models from it.
 */
package app.di;

import app.booking.analytics.BookingAnalyticsInteractor;
import booking.viewmodel.BookingUrlViewModel;

public final class BookingComponentWrapper implements BookingDependencies {
   private final BookingDependencies bookingComponent;

   public BookingComponentWrapper(BookingDependencies bookingComponent) {
    super();
    this.bookingComponent = bookingComponent;
    }

   /**
    * Each call creates a new BookingUrlViewModel around the interactor returned by the wrapped
    * component.
    */
   public BookingUrlViewModel createBooking() {
      return new BookingUrlViewModel(this.getBookingDependencies());
    }

   @Override
   public BookingAnalyticsInteractor getBookingDependencies() {
        return this.bookingComponent.getBookingDependencies();
    }

}

/*
 * Passes every AppComponent getter straight to the wrapped component with no caching of its own,
 * so each call returns whatever the inner component returns, including its lazily built instances.
 */
package app.di;

import app.booking.analytics.BookingAnalyticsInteractor;
import app.booking.repository.BookingRepository;
import app.config.AppConfig;
import app.util.AppPreferences;

public final class AppComponentWrapper implements AppComponent {
   private final AppComponent bookingComponent;

   /**
    * The argument is stored as given; a null is not rejected here and fails on the first getter
    * call.
    */
   public AppComponentWrapper(AppComponent bookingComponent) {
    super();
    this.bookingComponent = bookingComponent;
    }



   @Override
   public AppConfig getNavigation() {
        return this.bookingComponent.getNavigation();
    }


   @Override
   public BookingAnalyticsInteractor getBookingDependencies() {
        return this.bookingComponent.getBookingDependencies();
    }


   @Override
   public AppPreferences getAnalytics() {
        return this.bookingComponent.getAnalytics();
    }

   @Override
   public BookingRepository getPaymentComponent() {
        return this.bookingComponent.getPaymentComponent();
    }

}

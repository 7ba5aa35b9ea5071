/*
 * Contract for the app-level graph: an AppConfig, a BookingAnalyticsInteractor, AppPreferences and
 * a BookingRepository, read through getters whose names differ from their types.
 */
package app.di;

import app.booking.analytics.BookingAnalyticsInteractor;
import app.booking.repository.BookingRepository;
import app.config.AppConfig;
import app.util.AppPreferences;

public interface AppComponent {
  AppConfig getNavigation();

  BookingAnalyticsInteractor getBookingDependencies();

  AppPreferences getAnalytics();

  BookingRepository getPaymentComponent();
}

/*
 * Contract for supplying the BookingAnalyticsInteractor that booking view models need.
 */
package app.di;

import app.booking.analytics.BookingAnalyticsInteractor;

public interface BookingDependencies {
  BookingAnalyticsInteractor getBookingDependencies();
}

/*
 * Supplies the booking interactor on top of a CoreComponent, passing AppConfig, AppPreferences and
 * Application through to it unchanged. The interactor, its PoiRepository and both DAOs are built
 * on the first getBookingDependencies call, using the Application the core component returns at
 * that moment, and the same instance is returned afterwards.
 */
package app.di;

import kotlin.LazyKt;
import android.app.Application;

import app.booking.analytics.BookingAnalyticsInteractor;
import app.config.AppConfig;
import app.dao.FavouriteDao;
import app.dao.PointOfInterestDao;
import app.repository.PoiRepository;

import di.CoreComponent;

import kotlin.Lazy;

import app.util.AppPreferences;

public final class BookingDependenciesImpl implements BookingDependencies, CoreComponent {
   private final CoreComponent coreComponent;
   private final Lazy bookingDependenciesLazy;

   public BookingDependenciesImpl(CoreComponent coreComponent) {
      super();
      this.coreComponent = coreComponent;

      // Synchronized lazy, so concurrent first calls still create one interactor.
      this.bookingDependenciesLazy = LazyKt.lazy(() -> new BookingAnalyticsInteractor(new PoiRepository(
            new PointOfInterestDao(getApplication()), new FavouriteDao(getApplication()))));
   }

   @Override
   public BookingAnalyticsInteractor getBookingDependencies() {
        return (BookingAnalyticsInteractor)this.bookingDependenciesLazy.getValue();
    }

   @Override
   public AppConfig getNavigation() {
        return this.coreComponent.getNavigation();
    }

   @Override
   public AppPreferences getAnalytics() {
        return this.coreComponent.getAnalytics();
    }

   @Override
   public Application getApplication() {
        return this.coreComponent.getApplication();
    }


}

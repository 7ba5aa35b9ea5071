/*
 * Serves app-level dependencies on top of a CoreComponent. AppConfig, AppPreferences and
 * Application are read from it on every call, while the BookingRepository and the
 * BookingAnalyticsInteractor are each built on first request and then reused. The builders call
 * getApplication() and getNavigation() only when they run, so the core component must be able to
 * answer them by the first getPaymentComponent or getBookingDependencies call rather than at
 * construction.
 */
package app.di;

import kotlin.LazyKt;
import android.app.Application;

import app.booking.analytics.BookingAnalyticsInteractor;
import app.booking.network.BookingRemoteDataSource;
import app.booking.repository.BookingRepository;
import app.config.AppConfig;
import app.dao.BookingDao;
import app.dao.FavouriteDao;
import app.dao.PointOfInterestDao;
import app.repository.PoiRepository;

import di.CoreComponent;

import kotlin.Lazy;

import app.context.ContextExtensionsKt;

import app.util.AppPreferences;

/**
 * Forwards core dependencies to coreComponent and builds booking objects through LazyKt.lazy.
 */
public final class AppComponentImpl implements AppComponent, CoreComponent, BookingComponent {
   private final CoreComponent coreComponent;
   private final Lazy paymentComponentLazy;
   private final Lazy repositoryComponent;
   private final Lazy bookingComponentLazy;

   public AppComponentImpl(CoreComponent coreComponent) {
      super();
      this.coreComponent = coreComponent;

      // LazyKt.lazy with no mode is synchronized, so concurrent first calls still create one
      // BookingRepository; its remote source takes the user agent from AppConfig and a
      // ConnectivityManager from the Application.
      this.paymentComponentLazy = LazyKt.lazy(() -> new BookingRepository(
            new BookingRemoteDataSource(getNavigation().getUserAgent(), ContextExtensionsKt.getConnectivityManager(getApplication())),
            new BookingDao(getApplication()),
            new PointOfInterestDao(getApplication())));
      this.repositoryComponent = LazyKt.lazy(() -> new PoiRepository(
            new PointOfInterestDao(getApplication()), new FavouriteDao(getApplication())));
      // The interactor gets its own PoiRepository and DAO instances, not the object held by
      // repositoryComponent.
      this.bookingComponentLazy = LazyKt.lazy(() -> new BookingAnalyticsInteractor(new PoiRepository(
            new PointOfInterestDao(getApplication()), new FavouriteDao(getApplication()))));
   }

   @Override
   public BookingAnalyticsInteractor getBookingDependencies() {
      return (BookingAnalyticsInteractor)this.bookingComponentLazy.getValue();
   }

   @Override
   public BookingRepository getPaymentComponent() {
      return (BookingRepository)this.paymentComponentLazy.getValue();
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

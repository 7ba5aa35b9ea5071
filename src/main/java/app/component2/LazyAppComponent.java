/*
 * Component that serves both the core and the favourites graph. It forwards navigation, analytics
 * and the Application to a CoreComponent. The PoiRepository is built lazily on the first
 * getServices call and reused after that.
 */
package app.component2;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import app.config.AppConfig;
import app.dao.FavouriteDao;
import app.dao.PointOfInterestDao;
import app.repository.PoiRepository;

import di.CoreComponent;

import kotlin.Lazy;

import app.util.AppPreferences;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LazyAppComponent implements AppComponent, CoreComponent, app.favourite.FavouriteComponent {

  private final CoreComponent coreComponent;
  /**
   * Holds the PoiRepository that ServicesFactory creates. Kotlin's default lazy is synchronized,
   * so concurrent first calls build only one repository.
   */
  private final Lazy services;

  public LazyAppComponent(CoreComponent coreComponent) {
    Intrinsics.checkNotNullParameter(coreComponent, "coreComponent");
    this.coreComponent = coreComponent;
    this.services = LazyKt.lazy(new ServicesFactory());

  }

  // Builds the repository on first access of the lazy services value.
  private final class ServicesFactory extends Lambda<PoiRepository> implements Function0<PoiRepository> {

    ServicesFactory() {
      super(0);
    }

    @Override
    public final PoiRepository invoke() {
      // Both DAOs receive the Application from the core component, so that component must be able
      // to supply it by the time the repository is first requested.
      return new PoiRepository(new PointOfInterestDao(LazyAppComponent.this.getApplication()
      ), new FavouriteDao(
          LazyAppComponent.this.getApplication()));
    }
  }

  @Override
  public final PoiRepository getServices() {
    // The cast is needed because the field is a raw Lazy; getValue triggers ServicesFactory on the
    // first call only.
    return (PoiRepository) this.services.getValue();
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

/*
 * Wraps another AppComponent and forwards navigation and services to it, adding a factory for
 * favourites view models built on the shared repository.
 */
package app.component2;

import kotlin.jvm.internal.Intrinsics;
import app.config.AppConfig;
import favourite.viewmodel.FavouriteViewModel;
import app.repository.PoiRepository;


public final class FavouriteAppComponent implements AppComponent {

  private final AppComponent delegate;

  public FavouriteAppComponent(AppComponent favouriteComponent) {
    Intrinsics.checkNotNullParameter(favouriteComponent, "favouriteComponent");
    this.delegate = favouriteComponent;

  }

  public final FavouriteViewModel getFavouriteModel() {
    // Each call creates a new view model, but every one of them uses the repository that the
    // delegate returns.
    return new FavouriteViewModel(getServices());
  }


  @Override
  public AppConfig getNavigation() {
    return this.delegate.getNavigation();
  }


  @Override
  public PoiRepository getServices() {
    return this.delegate.getServices();
  }
}

package app.favourite;

/**
 * The application's favourites dependencies. Built by app.component2.LazyAppComponent; screens
 * wrap it in FavouriteAppComponent.
 */
public interface FavouriteComponent extends app.component2.AppComponent {
}

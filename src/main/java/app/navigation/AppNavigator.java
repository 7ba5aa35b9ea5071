/*
 * Declares thirteen getters, each returning an object of a different component or dependency type
 * from its own package. A caller that holds one AppNavigator can reach all of these objects
 * through a single reference.
 */
package app.navigation;

public interface AppNavigator {

    app.search.SearchComponent getSearchDirections();
    app.navigation4.MainComponent getDealDirections();
    app.inject.ComponentProvider getBookmarkDirections();
    component.AppComponent getProfileDirections();
    app.component2.AppComponent getSettingsDirections();
    di.MenuComponent getLocationDirections();
    app.category.CategoryComponent getCategoryDirections();
    app.component.AppComponent getSuggestionDirections();
    app.di.AppComponent getOfferDirections();
    app.di.BookingDependencies getMapDirections();
    app.account.AccountComponent getAccountDirections();
    app.notification.NotificationComponent getNotificationDirections();
    app.di2.AppComponent getWalletDirections();

}

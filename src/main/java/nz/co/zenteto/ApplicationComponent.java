/*
 * Declares one getter per feature component and fills in every AppNavigator method as a default
 * that forwards to one of them, so an implementer supplies only the fourteen getters. Several
 * navigator entries share a component: getDealListComponent serves dealsDependencies and
 * getNotificationDirections, and getMapComponent serves categories and each new SearchComponent.
 * Changing what one getter returns therefore changes every destination that forwards to it.
 */
package nz.co.zenteto;

import app.belnotra.BelnoTraComponent;
import app.category.CategoryComponent;
import app.component.RecommendationComponent;
import app.deallist.DealListComponent;
import app.di.BookingComponent;
import app.di.BookingDependencies;
import app.favourite.FavouriteComponent;
import app.inject.ComponentProvider;
import app.inject.DealDetailsComponent;
import app.navigation.AppNavigator;
import app.navigation4.MainComponent;
import app.payment.PaymentComponent;
import app.registration.RegistrationComponent;
import app.search.SearchComponent;
import app.tripadvisor.TripadvisorComponent;
import di.CoreComponent;
import di.MenuComponent;

/**
 * What the Application serves to the screens: one component per feature, built once in
 * onCreate. The AppNavigator names hand on to these getters.
 */
public interface ApplicationComponent extends AppNavigator {

    CoreComponent getAppComponent();

    RegistrationComponent getRegistrationComponent();

    MenuComponent getMenuComponent();

    TripadvisorComponent getTripadvisorComponent();

    BelnoTraComponent getBelnoTraComponent();

    DealDetailsComponent getDealDetailsComponent();

    FavouriteComponent getFavouriteComponent();

    CategoryComponent getMapComponent();

    DealListComponent getDealListComponent();

    BookingComponent getBookingComponent();

    PaymentComponent getPaymentComponent();

    RecommendationComponent getRecommendationComponent();

    BookingDependencies getBookingDatePickerComponent();

    MainComponent getMainNavigationComponent();

    /**
     * Not an AppNavigator override. It compiles only because the deal list component is also an
     * app.di3.DealListComponent.
     */
    default app.di3.DealListComponent dealsDependencies() {
        return getDealListComponent();
    }

    /** A new search component on every call; its dependencies are shared. */
    @Override
    default SearchComponent getSearchDirections() {
        return new SearchComponent(getMapComponent());
    }

    @Override
    default MainComponent getDealDirections() {
        return getMainNavigationComponent();
    }

    @Override
    default ComponentProvider getBookmarkDirections() {
        return getDealDetailsComponent();
    }

    @Override
    default component.AppComponent getProfileDirections() {
        // The return types differ from the getters' declared types, so each component must also
        // implement the navigator's type, e.g. BelnoTraComponent as component.AppComponent.
        return getBelnoTraComponent();
    }

    @Override
    default app.component2.AppComponent getSettingsDirections() {
        // FavouriteComponent answers for settings; which feature a destination reaches is set only
        // by these forwards.
        return getFavouriteComponent();
    }

    @Override
    default MenuComponent getLocationDirections() {
        return getMenuComponent();
    }

    @Override
    default CategoryComponent getCategoryDirections() {
        return getMapComponent();
    }

    @Override
    default app.component.AppComponent getSuggestionDirections() {
        return getRecommendationComponent();
    }

    @Override
    default app.di.AppComponent getOfferDirections() {
        return getBookingComponent();
    }

    @Override
    default BookingDependencies getMapDirections() {
        return getBookingDatePickerComponent();
    }

    @Override
    default app.account.AccountComponent getAccountDirections() {
        return getPaymentComponent();
    }

    @Override
    default app.notification.NotificationComponent getNotificationDirections() {
        // The same DealListComponent as dealsDependencies, here typed as a NotificationComponent.
        return getDealListComponent();
    }

    @Override
    default app.di2.AppComponent getWalletDirections() {
        return getRegistrationComponent();
    }
}

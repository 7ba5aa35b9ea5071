/*
 * Implements AppComponent by forwarding each of its four getters to the component passed at
 * construction, returning exactly what that component returns. It keeps no state besides that
 * reference and does no caching, so every call reaches the wrapped component and any change there
 * is seen at once.
 */
package app.booking2;

import kotlin.jvm.internal.Intrinsics;
import app.config.AppConfig;

import app.di.AppComponent;

import app.booking.analytics.BookingAnalyticsInteractor;

import app.booking.repository.BookingRepository;

import app.util.AppPreferences;


public final class BookingComponentDelegate implements AppComponent {
    private final AppComponent component;

    public BookingComponentDelegate(AppComponent bookingComponent) {
        Intrinsics.checkNotNullParameter(bookingComponent, "bookingComponent");
        this.component = bookingComponent;
    }

    @Override
    public AppConfig getNavigation() {
        return component.getNavigation();
    }

    @Override
    public BookingAnalyticsInteractor getBookingDependencies() {
        return component.getBookingDependencies();
    }

    @Override
    public AppPreferences getAnalytics() {
        return component.getAnalytics();
    }

    @Override
    public BookingRepository getPaymentComponent() {
        return component.getPaymentComponent();
    }
}

package app.di;

/**
 * The application's booking dependencies. Built by AppComponentImpl.
 */
public interface BookingComponent extends AppComponent {
}

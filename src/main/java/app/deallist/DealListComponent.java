package app.deallist;

/**
 * The application's deal list dependencies. Built by app.di3.AppComponent.
 */
public interface DealListComponent extends app.di3.DealListComponent, app.notification.NotificationComponent {
}

package app.notification;

import di.CoreComponent;

/**
 * The application's notification dependencies; the deal list component serves them.
 */
public interface NotificationComponent extends CoreComponent {
}

package app.account;

import di.CoreComponent;

/**
 * The application's account dependencies; the payment component serves them.
 */
public interface AccountComponent extends CoreComponent {
}

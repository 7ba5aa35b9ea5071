/*
 * Exposes a single getter for the DealDetailsViewModel used as navigator.
 */
package app.navigation4;

import app.permissions.DealDetailsViewModel;

public interface MainComponent {
    DealDetailsViewModel getNavigator();
}

/*
 * Contract for reaching the configuration, deal list tracker, deal repository and details view
 * model used by the deal list.
 */
package app.di3;

import app.config.AppConfig;
import app.deals.DealListTracker;
import app.permissions.DealDetailsViewModel;
import app.repository.DealRepository;

public interface DealListComponent {
    AppConfig getNavigation();

    DealListTracker getDealsComponent();

    DealRepository getSearchComponent();

    DealDetailsViewModel getSettingsComponent();
}

/*
 * Declares the four dependencies a component exposes: app configuration, recommendation tracker,
 * point-of-interest repository and deal-details view model.
 */
package app.component;

import app.config.AppConfig;
import app.permissions.DealDetailsViewModel;
import app.repository.PoiRepository;
import recommendation.RecommendationTracker;

public interface AppComponent {
    AppConfig getNavigation();

    RecommendationTracker getMapComponent();

    PoiRepository getPinComponent();

    DealDetailsViewModel getSettingsComponent();
}

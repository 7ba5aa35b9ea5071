/*
 * Wraps another AppComponent, forwards its four getters unchanged and assembles a recommendations
 * view model from them.
 */
package app.component;

import app.config.AppConfig;
import app.permissions.DealDetailsViewModel;
import app.recommendation.RecommendationsViewModel;
import app.repository.PoiRepository;
import recommendation.RecommendationTracker;

public final class RecommendationComponentImpl implements AppComponent {
    private final AppComponent recommendationComponent;

    public RecommendationComponentImpl(AppComponent recommendationComponent) {
        this.recommendationComponent = recommendationComponent;
    }

    /**
     * Builds a new view model on every call from the wrapped component's dependencies; with an
     * AppComponentImpl delegate, each call shares its lazily created repository, tracker and
     * deal-details view model. Argument order matters: repository, tracker, deal-details view
     * model, then configuration.
     */
    public RecommendationsViewModel createRecommendationComponent() {
        return new RecommendationsViewModel(
                getPinComponent(),
                getMapComponent(),
                getSettingsComponent(),
                getNavigation());
    }

    @Override
    public AppConfig getNavigation() {
        return recommendationComponent.getNavigation();
    }

    @Override
    public RecommendationTracker getMapComponent() {
        return recommendationComponent.getMapComponent();
    }

    @Override
    public PoiRepository getPinComponent() {
        return recommendationComponent.getPinComponent();
    }

    @Override
    public DealDetailsViewModel getSettingsComponent() {
        return recommendationComponent.getSettingsComponent();
    }
}

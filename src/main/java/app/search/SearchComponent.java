/*
 * Wraps another MapSearchComponent and answers each of the interface's eight getters by calling
 * the same getter on it. Nothing is created or cached here. Every call returns whatever the
 * wrapped component returns at that moment, so the wrapped component's own scoping decides whether
 * two screens see the same instance.
 */
package app.search;

import app.config.AppConfig;
import app.offlinemap.TileProviderFactory;
import app.repository.CategoryRepository;
import app.repository.DealRepository;
import app.repository.PoiRepository;
import app.repository.SuggestionRepository;
import app.tracking.AppAnalytics;
import app.util.AppPreferences;
import mapsearch.MapSearchComponent;

/**
 * The map search screen's component. Forwards every getter to the application's map search
 * dependencies, so the screen shares their repositories.
 */
public class SearchComponent implements MapSearchComponent {
    /**
     * This is the only state, fixed at construction and private, so subclasses that need the same
     * object must keep their own reference.
     */
    private final MapSearchComponent dependencies;

    /**
     * There is no null check, so a null argument is accepted here and fails with a
     * NullPointerException only on the first getter call.
     */
    public SearchComponent(MapSearchComponent dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public PoiRepository getPoiDataComponent() {
        return dependencies.getPoiDataComponent();
    }

    @Override
    public DealRepository getMapComponent() {
        return dependencies.getMapComponent();
    }

    @Override
    public CategoryRepository getSharedViewModel() {
        return dependencies.getSharedViewModel();
    }

    @Override
    public SuggestionRepository getSearchInteractor() {
        return dependencies.getSearchInteractor();
    }

    @Override
    public AppAnalytics getPoiFilterListComponent() {
        return dependencies.getPoiFilterListComponent();
    }

    @Override
    public TileProviderFactory getListViewComponent() {
        return dependencies.getListViewComponent();
    }

    @Override
    public AppPreferences getDealListInteractor() {
        return dependencies.getDealListInteractor();
    }

    @Override
    public AppConfig getPoiListInteractor() {
        return dependencies.getPoiListInteractor();
    }
}

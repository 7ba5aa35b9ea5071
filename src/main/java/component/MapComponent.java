package component;

import app.category.CategoryComponent;
import app.config.AppConfig;
import app.offlinemap.TileProviderFactory;
import app.permissions.DealDetailsViewModel;
import app.repository.CategoryRepository;
import app.repository.DealRepository;
import app.repository.PoiRepository;
import app.repository.SuggestionRepository;
import app.tracking.AppAnalytics;
import app.util.AppPreferences;
import mapsearch.MapSearchComponent;

/**
 * The map screen's component, built from the application's map dependencies. The map search
 * getters hand on to them, so the map shares its view model's repositories with the search screen.
 */
public final class MapComponent implements MapSearchComponent {
    private final CategoryComponent dependencies;

    public MapComponent(CategoryComponent dependencies) {
        this.dependencies = dependencies;
    }

    public AppConfig appConfig() {
        return dependencies.getNavigation();
    }

    /**
     * A new helper on every call: it holds the permission launcher of the fragment that registers
     * it.
     */
    public DealDetailsViewModel locationHelper() {
        return new DealDetailsViewModel();
    }

    public TileProviderFactory offlineMapManager() {
        return dependencies.getListViewComponent();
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

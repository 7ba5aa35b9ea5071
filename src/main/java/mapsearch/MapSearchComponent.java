/*
 * An interface only, holding no state. Whatever implements it supplies the repositories,
 * analytics, tile provider factory, preferences and config, and callers pick each getter by its
 * return type rather than its name.
 */
package mapsearch;

import app.config.AppConfig;
import app.offlinemap.TileProviderFactory;
import app.repository.CategoryRepository;
import app.repository.DealRepository;
import app.repository.PoiRepository;
import app.repository.SuggestionRepository;
import app.tracking.AppAnalytics;
import app.util.AppPreferences;

/**
 * The eight dependencies of the map search screen's MapViewModel. The getter names don't follow
 * their types: getMapComponent returns the DealRepository, getPoiListInteractor the AppConfig.
 */
public interface MapSearchComponent {
    /**
     * The one getter here whose name and type both point at POIs.
     */
    PoiRepository getPoiDataComponent();

    DealRepository getMapComponent();

    CategoryRepository getSharedViewModel();

    SuggestionRepository getSearchInteractor();

    AppAnalytics getPoiFilterListComponent();

    TileProviderFactory getListViewComponent();

    AppPreferences getDealListInteractor();

    AppConfig getPoiListInteractor();
}

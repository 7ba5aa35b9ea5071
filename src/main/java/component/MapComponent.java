/*
 * Extends SearchComponent with the same dependencies, so every map-search getter delegates to
 * them, and adds three map getters of its own.
 */
package component;

import app.category.CategoryComponent;
import app.config.AppConfig;
import app.offlinemap.TileProviderFactory;
import app.permissions.DealDetailsViewModel;
import app.search.SearchComponent;

/**
 * The map screen's component, built from the application's map dependencies. The map search
 * getters are the search screen's (SearchComponent), so the map shares its view model's
 * repositories with the search screen.
 */
public final class MapComponent extends SearchComponent {
    /**
     * This is the same object the superclass wraps, kept here with its CategoryComponent type
     * because the superclass's copy is private.
     */
    private final CategoryComponent dependencies;

    public MapComponent(CategoryComponent dependencies) {
        super(dependencies);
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

    /**
     * Calls the same getter as the inherited getListViewComponent.
     */
    public TileProviderFactory offlineMapManager() {
        return dependencies.getListViewComponent();
    }
}

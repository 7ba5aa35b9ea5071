package component;

import app.category.CategoryComponent;
import app.config.AppConfig;
import app.permissions.DealDetailsViewModel;

/**
 * The map screen's component, built from the application's map dependencies.
 */
public final class MapComponent {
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
}

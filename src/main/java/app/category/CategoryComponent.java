package app.category;

import di.CoreComponent;
import mapsearch.MapSearchComponent;

/**
 * The application's map dependencies: the map search ones and the core ones. Built by
 * app.map.MapComponentImpl; the map screen wraps it in component.MapComponent, the map search
 * screen in app.search.SearchComponent.
 */
public interface CategoryComponent extends MapSearchComponent, CoreComponent {
}

package app.map.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import mapsearch.MapSearchComponent;

import app.collections.r_2;

/**
 * Pulls all eight dependencies from the one MapSearchComponent given at construction.
 */
public final class SearchViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final MapSearchComponent component;

    public SearchViewModelFactory(MapSearchComponent component) {
        r_2.f(component, "component");
        this.component = component;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        r_2.f(modelClass, "modelClass");
        MapViewModel vm = new MapViewModel(component.getPoiDataComponent(), component.getMapComponent(), component.getSharedViewModel(), component.getSearchInteractor(), component.getPoiFilterListComponent(), component.getListViewComponent(), component.getDealListInteractor(), component.getPoiListInteractor());
        return (T) vm;
    }
}

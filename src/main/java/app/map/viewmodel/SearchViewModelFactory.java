/*
 * A ViewModel factory that ignores the requested class and always builds a new MapViewModel from
 * eight objects taken from the MapSearchComponent.
 */
package app.map.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import mapsearch.MapSearchComponent;


public final class SearchViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final MapSearchComponent component;

    public SearchViewModelFactory(MapSearchComponent component) {
        Intrinsics.checkNotNullParameter(component, "component");
        this.component = component;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The getters are read in the order the MapViewModel constructor takes them, and again on
        // each create call.
        MapViewModel vm = new MapViewModel(component.getPoiDataComponent(), component.getMapComponent(), component.getSharedViewModel(), component.getSearchInteractor(), component.getPoiFilterListComponent(), component.getListViewComponent(), component.getDealListInteractor(), component.getPoiListInteractor());
        return (T) vm;
    }
}

/*
 * A ViewModel factory that ignores the requested class and always builds a new DealListViewModel
 * from three getters of the DealListComponent plus the stored timestamp.
 */
package app.draletec;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di3.DealListComponent;


public final class BookingViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final DealListComponent component;
    private final long timestamp;

    public BookingViewModelFactory(DealListComponent component, long timestamp) {
        Intrinsics.checkNotNullParameter(component, "component");
        this.component = component;
        this.timestamp = timestamp;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The component's getters are called again on each create, so any change in what they
        // return shows up in the next ViewModel.
        DealListViewModel vm = new DealListViewModel(component.getSearchComponent(), component.getDealsComponent(), component.getNavigation(), this.timestamp);
        return (T) vm;
    }
}

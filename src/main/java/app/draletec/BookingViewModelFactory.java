package app.draletec;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di3.DealListComponent;

import app.collections.r_2;

public final class BookingViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final DealListComponent component;
    /**
     * Handed unchanged to every view model this factory creates.
     */
    private final long timestamp;

    public BookingViewModelFactory(DealListComponent component, long timestamp) {
        r_2.f(component, "component");
        this.component = component;
        this.timestamp = timestamp;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        r_2.f(modelClass, "modelClass");
        DealListViewModel vm = new DealListViewModel(component.getSearchComponent(), component.getDealsComponent(), component.getNavigation(), this.timestamp);
        return (T) vm;
    }
}

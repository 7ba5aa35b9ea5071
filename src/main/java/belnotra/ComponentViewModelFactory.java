/*
 * Supplies BelnoTraViewModel instances to a ViewModelProvider. It wires each one with a component
 * id and with the repositories, preferences, analytics tracker and config taken from an
 * AppComponent.
 */
package belnotra;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import component.AppComponent;

public final class ComponentViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final AppComponent component;

    private final long componentId;

    /**
     * Both values are kept and reused on every create call, so all view models from one factory
     * share the same id and component.
     */
    public ComponentViewModelFactory(AppComponent component, long componentId) {
        this.component = component;
        this.componentId = componentId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted: every call returns a new BelnoTraViewModel for
        // componentId, built from the component's repositories and services.
        return (T) new BelnoTraViewModel(
            componentId, component.getDealRepository(), component.getPoiRepository(), component.getGalleryRepository(),
            component.getEventRepository(), component.getSmartParkingRepository(), component.getDrivewayRepository(), component.getAppPreferences(),
            component.getPoiAnalyticsTracker(), component.getAppConfig()
        );
    }
}

/*
 * Builds a DealDetailsViewModel from the services held by a ComponentProvider, plus the component
 * id given at construction.
 */
package app.deals.details;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.inject.ComponentProvider;

public final class ComponentViewModelFactory extends ViewModelProvider.NewInstanceFactory {
  private final ComponentProvider component;
  private final long componentId;

  public ComponentViewModelFactory(ComponentProvider component, long componentId) {
    this.component = component;
    this.componentId = componentId;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    return (T)new DealDetailsViewModel(
        component.bookingComponent(),
        component.mapComponent(),
        component.searchComponent(),
        component.getAnalytics(),
        component.getNavigation(),
        componentId);
  }
}

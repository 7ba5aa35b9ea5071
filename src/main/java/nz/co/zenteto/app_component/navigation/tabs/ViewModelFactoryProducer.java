/*
 * Supplies the ViewModelProvider.Factory for ExploreFragment's view-model lazy. It asks the owner
 * from the owner producer for its default factory when the owner offers one, and otherwise falls
 * back to the fragment's own default factory.
 */
package nz.co.zenteto.app_component.navigation.tabs;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Function0 $ownerProducer;
    final Fragment $this_viewModels;

    public ViewModelFactoryProducer(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.$ownerProducer = ownerProducer;
        this.$this_viewModels = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        // The owner is fetched on every invoke; in ExploreFragment it is the fragment itself, so
        // the first branch supplies the factory.
        Object owner = this.$ownerProducer.invoke();
        ViewModelProvider.Factory defaultViewModelProviderFactory = null;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        // A factory still null at this point throws rather than being returned.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}

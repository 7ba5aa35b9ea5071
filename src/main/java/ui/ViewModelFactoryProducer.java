/*
 * Supplies the ViewModelProvider.Factory used to build the view model. On each invoke it asks
 * ownerProducer for the owner. It takes that owner's default factory when the owner offers one and
 * returns a non-null factory. Otherwise it falls back to the fragment's default factory. In
 * ProfileSettingFragment both the owner and the fragment are the same fragment, so both paths
 * reach the same factory.
 */
package ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Function0 ownerProducer;

    public ViewModelFactoryProducer(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    // Uses the owner's default factory if it has one, else the fragment's.
    @Override
    public final ViewModelProvider.Factory invoke() {
        HasDefaultViewModelProviderFactory owner;
        Object it = this.ownerProducer.invoke();
        ViewModelProvider.Factory factory = null;
        if (it instanceof HasDefaultViewModelProviderFactory) {
            owner = (HasDefaultViewModelProviderFactory) it;
        } else {
            owner = null;
        }
        if (owner != null) {
            factory = owner.getDefaultViewModelProviderFactory();
        }
        // This covers both an owner without a default factory and an owner whose default factory
        // is null.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}

package ui;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.functional.a_2;

import app.collections.s_2;

/**
 * Supplies the store of whatever the owner producer returns. That value must be a
 * ViewModelStoreOwner, or the cast throws.
 */
public final class ViewModelStoreProducer extends s_2<ViewModelStore> implements a_2<ViewModelStore> {
    final a_2 ownerProducer;

    public ViewModelStoreProducer(a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore b() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.b()).getViewModelStore();
        return viewModelStore;
    }
}

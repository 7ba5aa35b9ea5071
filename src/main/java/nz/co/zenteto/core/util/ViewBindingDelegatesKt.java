/*
 * Supplies a fragment property delegate that builds a view binding from the fragment's view on
 * first read and caches it until the view lifecycle is destroyed. The factory receives
 * requireView(), so an uncached read while the fragment has no view throws. The cache is tied to
 * getViewLifecycleOwner() rather than the fragment's own lifecycle, so a recreated view gets a
 * fresh binding.
 */
package nz.co.zenteto.core.util;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ViewBindingDelegatesKt {

    public static final <T extends ViewBinding> ReadOnlyProperty<Fragment, T> viewBinding(Fragment $this$viewBinding, Function1<? super View, ? extends T> factory) {
        Intrinsics.checkNotNullParameter($this$viewBinding, "<this>");
        Intrinsics.checkNotNullParameter(factory, "factory");

        // Caches the binding while the view lifecycle lives and clears it on destroy.
        class ViewBindingDelegate implements ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {
            /**
             * Null until the first read and again after the view lifecycle's ON_DESTROY; each
             * delegate instance holds its own.
             */
            private T binding;

            @Override
            public void onDestroy(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                // Clearing here lets the next read build a binding against the next view.
                this.binding = null;
            }

            @Override
            public T getValue(Fragment thisRef, KProperty<?> property) {
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                T it = this.binding;
                if (it == null) {
                    it = factory.invoke($this$viewBinding.requireView());
                    // isAtLeast(INITIALIZED) is false only for DESTROYED, so a binding made then
                    // is returned once but neither cached nor observed, and the next read builds
                    // another.
                    if ($this$viewBinding.getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                        // Registration happens whenever the cache was empty; after a destroy that
                        // is a new view lifecycle, so the observer follows each view lifecycle in
                        // turn.
                        $this$viewBinding.getViewLifecycleOwner().getLifecycle().addObserver(this);
                        this.binding = it;
                    }
                }
                return it;
            }
        }
        return new ViewBindingDelegate();
    }

}

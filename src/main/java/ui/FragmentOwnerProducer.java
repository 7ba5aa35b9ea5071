/*
 * Wraps a fragment as a zero-argument function that returns it, so the view model store and
 * factory producers can ask it for their owner.
 */
package ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}

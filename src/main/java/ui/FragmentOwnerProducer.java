package ui;

import androidx.fragment.app.Fragment;

import app.functional.a_2;

import app.collections.s_2;

/**
 * Supplies the given fragment as the owner for the lazy view model lookup.
 */
public final class FragmentOwnerProducer extends s_2<Fragment> implements a_2<Fragment> {
    final Fragment fragment;

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment b() {
        return this.fragment;
    }
}

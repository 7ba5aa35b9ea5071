/*
 * Adapts a navigation bar's item-selected callback to BottomNavigationSetup.onItemSelected. The
 * fragment manager, sparse array, reference holders, string, navigation event and live data are
 * captured at construction. On each selection they are passed on together with the selected menu
 * item.
 */
package app.navigation2;

import android.util.SparseArray;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.navigation.NavigationBarView;

import nz.co.zenteto.app_component.navigation.NavigationEvent;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class MenuItemSelectListener implements NavigationBarView.OnItemSelectedListener {

    public final FragmentManager fragmentHost;

    public final SparseArray sparseArray;

    /**
     * ObjectRef and BooleanRef are mutable holders, so values written through them stay visible to
     * whoever created this listener even though these fields are final.
     */
    public final ObjectRef stateHolder;

    public final String str;
    public final NavigationEvent navigationState;
    public final BooleanRef viewModelHolder;

    public final MutableLiveData owner;

    public MenuItemSelectListener(FragmentManager fragmentHost,
                              SparseArray sparseArray,
                              ObjectRef stateHolder,
                              String str,
                              NavigationEvent navigationState,
                              BooleanRef viewModelHolder,
                              MutableLiveData owner) {
        this.fragmentHost = fragmentHost;
        this.sparseArray = sparseArray;
        this.stateHolder = stateHolder;
        this.str = str;
        this.navigationState = navigationState;
        this.viewModelHolder = viewModelHolder;
        this.owner = owner;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // The navigation bar treats a true result as "show this item as selected" and false as
        // leaving the selection unchanged.
        return BottomNavigationSetup.onItemSelected(this.fragmentHost, sparseArray, stateHolder, str, navigationState, viewModelHolder, owner, menuItem);
    }

}

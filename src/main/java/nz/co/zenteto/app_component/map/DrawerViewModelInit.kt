/*
 * Lazy initializer that fetches DrawerViewModel from a ViewModelProvider scoped to the given
 * fragment, creating it through DrawerViewModelFactory built around owner when none exists yet.
 */
package nz.co.zenteto.app_component.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import drawer.viewmodel.DrawerViewModel

internal class DrawerViewModelInit(private val fragment: Fragment,
                                   private val owner: DrawerContentFragment) : () -> DrawerViewModel {
    override fun invoke(): DrawerViewModel {
        return ViewModelProvider(fragment, DrawerViewModelFactory(owner = owner)).get(DrawerViewModel::class.java)
    }
}

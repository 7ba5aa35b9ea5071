/*
 * Builds the drawer view model by asking the fragment's appComponent for a menu presenter,
 * unchecked-cast to the requested type.
 */
package nz.co.zenteto.app_component.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class DrawerViewModelFactory(private val owner: DrawerContentFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return owner.appComponent.createMenuPresenter() as T
    }
}

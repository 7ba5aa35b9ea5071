/*
 * Runs a bottom navigation bar over several navigation graphs, each with its own NavHostFragment
 * in one shared container, found again by a tag made from its position. setupWithNavController
 * creates or finds the hosts and keeps the selected one and the first item's one attached. It then
 * wires selection, reselection and back-stack listeners, which share the tag map, the mutable
 * selected tag, the first-tab flag and the LiveData of the active NavController. Depending on
 * NavigationEvent, a tab switch either swaps hosts directly or goes through a back-stack entry
 * named after the first tab's tag.
 */
@file:JvmName("BottomNavigationSetup")

package app.navigation2

import android.content.Intent
import android.net.Uri
import android.util.SparseArray
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlin.jvm.internal.Ref
import nz.co.zenteto.R
import nz.co.zenteto.app_component.navigation.NavigationEvent

/**
 * Keeps one NavHostFragment per nav graph and switches between them on item selection.
 * Returns the currently selected NavController as LiveData.
 */
fun BottomNavigationView.setupWithNavController(
    fragmentManager: FragmentManager,
    navGraphIds: List<Int>,
    backButtonBehaviour: NavigationEvent,
    @IdRes containerId: Int,
    @IdRes firstItemId: Int,
    intent: Intent
): LiveData<NavController> {

    // Maps each graph id to its host's tag; menu item ids are looked up here, so they must equal
    // the graph ids.
    val graphIdToTagMap = SparseArray<String>()
    val selectedNavController = MutableLiveData<NavController>()

    // The graphs are taken in reverse, so the first tab's host is made last and the container keeps
    // its NavController, which each host's onDestroyView looks up.
    for ((index, navGraphId) in navGraphIds.reversed().withIndex()) {
        // The index is the position in the reversed list, so with three graphs the last graph's
        // host is tagged bottomNavigation#0 and the first graph's host is tagged
        // bottomNavigation#2.
        val fragmentTag = bottomNavigationTag(index)

        val graphNavHostFragment = getOrCreateNavHost(fragmentManager, fragmentTag, navGraphId, containerId)

        val graphId = graphNavHostFragment.navController.graph.id
        graphIdToTagMap.put(graphId, fragmentTag)

        // For single-activities, we only want to show the active NavHostFragment
        // and hide all other.
        if (this.selectedItemId == graphId) {
            selectedNavController.value = graphNavHostFragment.navController
            // detachFragment attaches the host, and it makes the host primary here only when the
            // selected item is also the first one.
            detachFragment(fragmentManager, graphNavHostFragment, graphId == firstItemId)
        } else {
            // attachFragment detaches each host that is not selected.
            attachFragment(fragmentManager, graphNavHostFragment)
        }

    }

    // The first item's host is always attached; it becomes primary only when it is selected
    val firstNavHostFragment = getOrCreateNavHost(fragmentManager, graphIdToTagMap[firstItemId], firstItemId, containerId)
    // When the first tab is selected, the LiveData starts with the first graph's controller.
    if (firstItemId == this.selectedItemId) {
        selectedNavController.value = firstNavHostFragment.navController
    }
    // firstItemId must be one of the graph ids, since the host above is looked up by the tag
    // mapped to it.
    detachFragment(fragmentManager, firstNavHostFragment, firstItemId == this.selectedItemId)

    // These are held in Ref boxes so that the selection listener can change the selected tag and
    // the first-tab flag that the back-stack listener below reads.
    val selectedItemTag = Ref.ObjectRef<String>()
    selectedItemTag.element = graphIdToTagMap[this.selectedItemId]
    val firstFragmentTag = graphIdToTagMap[firstItemId]

    val isOnFirstFragment = Ref.BooleanRef()
    isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag

    // When we click item, we need to change fragment both for back stack and fragment manager
    this.setOnItemSelectedListener(MenuItemSelectListener(fragmentManager, graphIdToTagMap, selectedItemTag,
        firstFragmentTag, backButtonBehaviour, isOnFirstFragment, selectedNavController))

    // Reselecting the current tab pops its graph back to the start destination.
    this.setOnItemReselectedListener {item -> onReselect(graphIdToTagMap, fragmentManager, item)}

    // This runs after the listeners are set, so a tab change caused by a deep link in the intent
    // goes through the same selection path.
    handleIntent(navGraphIds, fragmentManager, containerId, intent)

    // Finally, ensure that we update our BottomNavigationView when the back stack
    // changes
    fragmentManager.addOnBackStackChangedListener {
        // With SHOW_STARTING_FRAGMENT, leaving the first tab pushes an entry named after the first
        // tag. Once back pops that entry, none remains, and the bar returns to the first item.
        if (!isOnFirstFragment.element && !hasFragmentWithTag(fragmentManager, firstFragmentTag)) {
            this.selectedItemId = firstItemId
        }

        val selectedNavHostController = selectedNavController.value
        // A controller with no current destination is sent to its graph, so the tab shows its
        // start destination again.
        if (selectedNavHostController != null && selectedNavHostController.currentDestination == null) {
            selectedNavHostController.navigate(selectedNavHostController.graph.id)
        }
    }

    return selectedNavController
}

/**
 * The item selection of setupWithNavController, handed on by MenuItemSelectListener.
 */
fun onItemSelected(
    fragmentManager: FragmentManager,
    graphIdToTagMap: SparseArray<String>,
    selectedItemTag: Ref.ObjectRef<String>,
    firstFragmentTag: String,
    backButtonBehaviour: NavigationEvent,
    isOnFirstFragment: Ref.BooleanRef,
    selectedNavController: MutableLiveData<NavController>,
    item: MenuItem
): Boolean {
        // Selections made after the state is saved are refused, and returning false keeps the bar
        // on the old item; picking the tag that is already selected also returns false.
        if (!fragmentManager.isStateSaved) {
            val newlySelectedItemTag = graphIdToTagMap[item.itemId]
            if (selectedItemTag.element != newlySelectedItemTag) {
                // Popping up to and including the entry named after the first tag undoes any
                // earlier tab switch kept on the back stack.
                fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                // The cast throws if no host carries the new tag.
                val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment

                if (backButtonBehaviour == NavigationEvent.SHOW_STARTING_FRAGMENT) {
                    // Going to the first tab adds nothing, since the pop above has already
                    // restored it.
                    if (firstFragmentTag != newlySelectedItemTag) {
                        showFragmentAddingToBackStack(fragmentManager, selectedFragment, firstFragmentTag)
                    }
                } else {
                    // The previous tag must still name a fragment, because showFragment looks it
                    // up with a non-null assertion.
                    showFragment(fragmentManager, selectedFragment, selectedItemTag.element)
                }
                selectedItemTag.element = newlySelectedItemTag
                isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag
                selectedNavController.value = selectedFragment.navController
                return true
            }
        }
        return false
}

private fun BottomNavigationView.handleIntent(navGraphIds: List<Int>, fragmentManager: FragmentManager, containerId: Int, intent: Intent) {
    for ((index, navGraphId) in navGraphIds.withIndex()) {
        val fragmentTag = bottomNavigationTag(index)

        // Every tag exists after setup, so the found host keeps its own graph, and navGraphId
        // matters only when a tag is missing.
        val graphNavHostFragment = getOrCreateNavHost(fragmentManager, fragmentTag, navGraphId, containerId)

        if (graphNavHostFragment.navController.handleDeepLink(intent) && this.selectedItemId != graphNavHostFragment.navController.graph.id) {
            this.selectedItemId = graphNavHostFragment.navController.graph.id
        }
    }
}

/**
 * Unlike handleIntent, each graph is checked with hasDeepLink first, and the uri is wrapped in a
 * new Intent. When several graphs match, the last one stays selected.
 */
fun BottomNavigationView.handleDeepLink(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    uri: Uri
) {
    for ((index, navGraphId) in navGraphIds.withIndex()) {
        val fragmentTag = bottomNavigationTag(index)

        val graphNavHostFragment = getOrCreateNavHost(fragmentManager, fragmentTag, navGraphId, containerId)

        if (graphNavHostFragment.navController.graph.hasDeepLink(uri)) {
            if (this.selectedItemId != graphNavHostFragment.navController.graph.id) {
                this.selectedItemId = graphNavHostFragment.navController.graph.id
            }

            val intent = android.content.Intent()

            intent.data = uri

            graphNavHostFragment.navController.handleDeepLink(intent)
        }
    }
}

private fun onReselect(
    graphIdToTagMap: SparseArray<String>,
    fragmentManager: FragmentManager,
    item: MenuItem
) {
    val selectedFragment = fragmentManager.findFragmentByTag(graphIdToTagMap[item.itemId]) as NavHostFragment

    selectedFragment.navController.run {
        // Passing false keeps the start destination itself and removes everything above it.
        popBackStack(graph.startDestinationId, false)
    }
}

private fun getOrCreateNavHost(
    fragmentManager: FragmentManager,
    tag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    var existingFragment = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
    return if (existingFragment == null) {
        val navHostFragment = NavHostFragment.create(navGraphId)
        // commitNow puts the host in the manager at once, so the caller can read its navController
        // right away.
        fragmentManager.beginTransaction()
            .add(containerId, navHostFragment, tag)
            .commitNow()
        navHostFragment
    } else {
        existingFragment
    }
}

/**
 * Attaches the host and, when isMainScreen is true, makes it the primary navigation fragment, all
 * committed synchronously.
 */
private fun detachFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment, isMainScreen: Boolean) {
    val transaction = fragmentManager.beginTransaction().attach(navHostFragment)
    if (isMainScreen) {
        transaction.setPrimaryNavigationFragment(navHostFragment)
    }
    transaction.commitNow()
}

// Shows the selected host and detaches the previously selected one, without touching the back stack.
private fun showFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment, previousTag: String) {
    val transaction = fragmentManager.beginTransaction()
        .setCustomAnimations(
            R.anim.nav_default_enter_anim,
            R.anim.nav_default_exit_anim,
            R.anim.nav_default_pop_enter_anim,
            R.anim.nav_default_pop_exit_anim
        )
        .attach(navHostFragment)
        .setPrimaryNavigationFragment(navHostFragment)
    val previousFragment = fragmentManager.findFragmentByTag(previousTag)!!
    transaction.detach(previousFragment)
        .setReorderingAllowed(true)
        .commit()
}

// Shows the selected host over the first one and records it on the back stack under the first fragment's tag.
private fun showFragmentAddingToBackStack(fragmentManager: FragmentManager, navHostFragment: NavHostFragment, firstFragmentTag: String) {
    val transaction = fragmentManager.beginTransaction()
        .setCustomAnimations(
            R.anim.nav_default_enter_anim,
            R.anim.nav_default_exit_anim,
            R.anim.nav_default_pop_enter_anim,
            R.anim.nav_default_pop_exit_anim
        )
        .attach(navHostFragment)
        .setPrimaryNavigationFragment(navHostFragment)
    val firstFragment = fragmentManager.findFragmentByTag(firstFragmentTag)!!
    // The entry is named after the first tag so that the pop in onItemSelected and the scan in
    // hasFragmentWithTag can find it; popping it reattaches the first host.
    transaction.detach(firstFragment)
        .addToBackStack(firstFragmentTag)
        .setReorderingAllowed(true)
        .commit()
}

private fun attachFragment(fragmentManager: FragmentManager, navHostFragment: NavHostFragment) {
    fragmentManager.beginTransaction().detach(navHostFragment).commitNow()
}

private fun bottomNavigationTag(index: Int): String {
    return "bottomNavigation#$index"
}

private fun hasFragmentWithTag(fragmentManager: FragmentManager, selectedTag: String): Boolean {
    var hasRootFragment = false
    // Scans entry names and stops at the first match, so an empty back stack gives false.
    for (i in 0 until fragmentManager.backStackEntryCount) {
        val entry: FragmentManager.BackStackEntry = fragmentManager.getBackStackEntryAt(i)
        if (entry.name == selectedTag) {
            hasRootFragment = true
            break
        }
    }
    return hasRootFragment
}

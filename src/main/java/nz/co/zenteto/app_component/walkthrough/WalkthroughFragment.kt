/*
 * Shows an onboarding carousel in a ViewPager2 and builds each page from three parallel lists of
 * title, detail and image resource ids, adding pages at view creation based on stored preferences.
 * A done button appears once the last page is selected. Pressing it stores the seen walkthrough
 * version, logs an analytics event and asks the registration view model to navigate. The view
 * model's navigation events drive the nav controller, and its success event flags the bottom
 * navigation entry and pops back to it.
 */
package nz.co.zenteto.app_component.walkthrough

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import event.EventObserver
import app.navigation5.FragmentExtensionsKt
import nz.co.zenteto.ApplicationComponent
import nz.co.zenteto.R
import nz.co.zenteto.core.util.viewBinding
import app.binding.WalkthroughBinding
import app.walkthrough.WalkthroughFragment as WalkthroughPageFragment
import app.config.AppPrefs
import registration.RegistrationComponent
import app.navigation6.Screen
import app.registration.RegistrationViewModel

internal class WalkthroughFragment : Fragment(R.layout.walkthrough) {

    /**
     * The three lists are parallel: index i of each describes page i. The adapter takes its count
     * from the images list but indexes all three, so every addition must go to all of them.
     */
    private val imageIds = arrayListOf(
        R.drawable.walkthrough_find,
        R.drawable.walkthrough_explore,
        R.drawable.walkthrough_add,
        R.drawable.walkthrough_deals,
        R.drawable.walkthrough_suggestions,
    )

    private val detailIds = arrayListOf(
        R.string.wt_find_info,
        R.string.wt_explore_info,
        R.string.wt_add_stuff_info,
        R.string.wt_deals_info,
        R.string.wt_suggestions_info,
    )

    private val titleIds = arrayListOf(
        R.string.wt_find,
        R.string.wt_explore,
        R.string.wt_add_stuff,
        R.string.wt_deals,
        R.string.wt_suggestions,
    )

    /**
     * Lazy so that requireActivity runs only when first used, after the fragment is attached.
     */
    private val component: RegistrationComponent by lazy {
        val appComponent = (requireActivity().application as ApplicationComponent).registrationComponent
        RegistrationComponent(appComponent)
    }

    private val navGraph by lazy {
        findNavController().getBackStackEntry(R.id.registration_nav_graph)
    }

    /**
     * The owner is the registration nav graph's back stack entry, so any fragment asking with that
     * same owner gets this same instance.
     */
    private val viewModel by viewModels<RegistrationViewModel> (
        ownerProducer = { navGraph },
        factoryProducer = { ViewModelFactory() }
    )

    private val screen = Screen.WALKTHOUGH

    private lateinit var savedStateHandle: SavedStateHandle

    /**
     * The walkthrough version is stored before navigation is requested.
     */
    private fun onContinueClicked(it: View) {

        AppPrefs.setWalkthroughVersionSeen(requireContext(), 4)

        val bundle = Bundle()
        bundle.putString("category", "account")
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("onboarding_completed", bundle)

        viewModel.navigateTo(screen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        savedStateHandle = findNavController().currentBackStackEntry!!.savedStateHandle

        // Resets the flag on this entry each time the view is created.
        savedStateHandle.set("REGISTRATION_SUCCESSFUL", false)

        // Add items to arrays to control layout
        if(AppPrefs.hasTiakiPromise(requireContext()) && !imageIds.contains(R.drawable.walkthrough_tiaki)){
            imageIds.add(
                R.drawable.walkthrough_tiaki,
            )
            // Zero ids keep the title and detail lists the same length as the image list.
            detailIds.add(0)
            titleIds.add(0)
        }

        val isoCountry = AppPrefs.getSupportedCountries(requireContext())

        // The contains checks stop a second append when the view is recreated, because these lists
        // belong to the fragment and outlive its view.
        if(isoCountry.contains("NZ") && !imageIds.contains(R.drawable.walkthrough_msc)){
            imageIds.add(
                R.drawable.walkthrough_msc,
            )
            detailIds.add(
                R.string.wt_msc_info,
            )
            titleIds.add(
                R.string.wt_msc,
            )
        }

        // The adapter holds the same list instances, so later edits to them change what it
        // reports.
        binding.pager.adapter = PagerAdapter(requireActivity(), titleIds, detailIds, imageIds)

        // The button starts hidden and fully transparent, so it can fade in later.
        binding.doneButton.alpha = 0f
        binding.doneButton.visibility = View.GONE
        binding.doneButton.setOnClickListener(::onContinueClicked)

        // tabs need no configuration
        TabLayoutMediator(binding.indicator, binding.pager) { _, _ ->
        }.attach()

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {

                // With the five base pages plus both extras, the size is 7 and the button appears
                // at position 6. Nothing hides it again when paging back.
                if (position == imageIds.size - 1) {
                    binding.doneButton.visibility = View.VISIBLE
                    binding.doneButton.animate().setStartDelay(500).setDuration(1000).alpha(1f)
                }
                super.onPageSelected(position)
            }
        })

        // log analytics event
        val bundle = Bundle()
        bundle.putString("category", "account")
        FirebaseAnalytics.getInstance(requireContext())
            .logEvent("onboarding_started", bundle)

        viewModel.navigationEvent.observe(viewLifecycleOwner, EventObserver {
            // Each navigation event is handed to the navigate extension with no extra arguments.
            FragmentExtensionsKt.navigate(this, it, null, null, null)
        })

        viewModel.successEvent.observe(viewLifecycleOwner, EventObserver {
            // Marks success on the bottom navigation entry, then pops back to that entry and keeps
            // it, because inclusive is false.
            findNavController().getBackStackEntry(R.id.bottomNavigationFragment)
                .savedStateHandle.set("REGISTRATION_SUCCESSFUL", true)
            findNavController().popBackStack(R.id.bottomNavigationFragment, false)
        })
    }

    /**
     * Inner so that it can use childFragmentManager and viewLifecycleOwner. This means it may only
     * be built once the view exists.
     */
    private inner class PagerAdapter(
        fa: FragmentActivity,
        private val titles: ArrayList<Int>,
        private val details: ArrayList<Int>,
        private val images: ArrayList<Int>,
    ) :
        FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = images.size

        /**
         * The position is used as an index into all three lists.
         */
        override fun createFragment(position: Int): Fragment =
            WalkthroughPageFragment.newInstance(
                position,
                details[position],
                titles[position],
                images[position],
            )
    }

    private val binding: WalkthroughBinding by viewBinding(WalkthroughBinding::bind)

    private inner class ViewModelFactory : ViewModelProvider.Factory{
        // Ignores modelClass and always returns the component's registration view model, so the
        // unchecked cast only holds when a RegistrationViewModel is requested.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return component.registrationViewModel() as T
        }
    }


}

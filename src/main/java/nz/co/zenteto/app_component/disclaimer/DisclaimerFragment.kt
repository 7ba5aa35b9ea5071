/*
 * Shows the registration terms as four pager tabs and handles the agree button. Agreeing stores
 * the terms version and requests a location. On success or failure it enqueues a sync poll, then
 * asks the graph-scoped RegistrationViewModel to navigate to the DISCLAIMER screen. The view
 * model's navigation events are followed here. Its success event writes REGISTRATION_SUCCESSFUL =
 * true into the previous back stack entry's SavedStateHandle and pops back. That flag is reset to
 * false on each view creation, so the previous destination reads false unless success happens.
 */
package nz.co.zenteto.app_component.disclaimer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.config.AppPrefs
import app.navigation5.FragmentExtensionsKt
import app.registration.RegistrationViewModel
import app.navigation6.Screen
import event.EventObserver
import nz.co.zenteto.GeoZoneApplication
import nz.co.zenteto.R
import nz.co.zenteto.core.util.viewBinding
import nz.co.zenteto.data_and_sync.sync.SyncService
import app.binding.AgreementPagerBinding
import registration.RegistrationComponent
import ui.dialogs.TabTitleProvider
import ui.dialogs.TabsPagerAdapter

class DisclaimerFragment : Fragment(R.layout.activity_dialog) {

    /**
     * Lazy, so the activity is first touched after the fragment is attached.
     */
    private val component by lazy {
        RegistrationComponent((requireActivity().application as GeoZoneApplication).registrationComponent)
    }

    // The view model is scoped to the registration graph and supplied by the component
    private val viewModel: RegistrationViewModel by navGraphViewModels(R.id.registration_nav_graph) {
        // The factory ignores the requested class and always returns the component's
        // registrationViewModel, unchecked-cast to T.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T =
                component.registrationViewModel() as T
        }
    }

    /**
     * Passed to navigateTo once the sync poll is enqueued.
     */
    private val screen = Screen.DISCLAIMER

    private val binding by viewBinding(
        AgreementPagerBinding::bind,
    )

    private lateinit var savedStateHandle: SavedStateHandle

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires a previous back stack entry; the !! throws if this fragment is the start
        // destination.
        savedStateHandle = findNavController().previousBackStackEntry!!.savedStateHandle
        savedStateHandle["REGISTRATION_SUCCESSFUL"] = false

        binding.tabStrip.apply {
            setTextColorResource(R.color.white)
            // A style of 0 is Typeface.NORMAL.
            setTypeface(null, 0)

            setTextColorResource(R.color.white)
            setIndicatorHeight(5)
        }

        // The childFragmentManager is used so the page fragments belong to this fragment.
        val tabsPagerAdapter = TabsAdapter(childFragmentManager, requireContext())
        binding.pager.adapter = tabsPagerAdapter

        val viewPager = binding.pager
        binding.tabStrip.setViewPager(viewPager)

        binding.agreeButton.setOnClickListener {
            // Clicks that arrive while the fragment is below STARTED are ignored.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                requestLocation()
            }
        }

        viewModel.navigationEvent.observe(viewLifecycleOwner, EventObserver {
            FragmentExtensionsKt.navigate(this, it, null, null, null)
        })

        viewModel.successEvent.observe(viewLifecycleOwner, EventObserver {
            // Stored before popBackStack() is called, so the flag is already in place.
            savedStateHandle["REGISTRATION_SUCCESSFUL"] = true
            findNavController().popBackStack()
        })
    }

    class TabsAdapter(fm: FragmentManager, context: Context) :
        TabsPagerAdapter(fm, context) {

        init {
            tabs.add(DisclaimerPageFragment.newInstance(0, DisclaimerPageFragment.DisclaimerType.INFO) as TabTitleProvider)
            tabs.add(DisclaimerPageFragment.newInstance(1, DisclaimerPageFragment.DisclaimerType.DISCLAIMER) as TabTitleProvider)
            tabs.add(DisclaimerPageFragment.newInstance(2, DisclaimerPageFragment.DisclaimerType.COPYRIGHT) as TabTitleProvider)
            tabs.add(DisclaimerPageFragment.newInstance(3, DisclaimerPageFragment.DisclaimerType.PRIVACY) as TabTitleProvider)
        }
    }

    /**
     * The intent carries the location, which may be null, and the poll reason "ALARM". Navigation
     * follows the enqueue on both the location and no-location paths.
     */
    private fun startSync(currentLocation: Location?) {
        val syncIntent = Intent(requireContext(), SyncService::class.java)
        syncIntent.putExtra("CURRENT_LOCATION", currentLocation)
        syncIntent.putExtra("POLL_REASON", "ALARM")
        SyncService.enqueuePoll(requireContext(), syncIntent)
        viewModel.navigateTo(screen)
    }

    @SuppressLint("MissingPermission")
    fun requestLocation() {
        // The version is stored before the location request, so it is already saved even when the
        // request fails.
        AppPrefs.setTermsVersion(requireContext(), 10)

        // Both callbacks end in startSync, so registration goes on with or without a location fix.
        component.getLocationPermissions().requestLocation(
            requireContext(),
            onResult = { startSync(it) },
            onFailure = { startSync(null) },
        )
    }
}

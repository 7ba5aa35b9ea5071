/*
 * Hosts the app's bottom-tab screen and makes it wait on registration. The shared view model's
 * registration check either sends the user into the registration graph, or starts location
 * updates, follows any pending navigation and deep link, and builds the tabs. The registration
 * result comes back through the back stack entry's saved state handle. When that result is false,
 * the user is sent to the error screen or the activity is closed. A count kept in shared
 * preferences decides when the background location prompt appears, and shownTabId records the
 * shown tab graph across recreation.
 */
package nz.co.zenteto.app_component.navigation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.context.ActivityExtensionsKt.startActivityOrNotify

import app.config.LanguageUtil
import app.util.SharedPrefsUtil

import app.navigation2.BottomNavigationFragmentArgs
import app.navigation2.handleDeepLink
import app.navigation2.setupWithNavController
import app.navigation4.NavigationComponentDelegate
import app.dao.DealDao
import app.permissions.DealDetailsViewModel

import event.EventObserver

import nz.co.zenteto.ApplicationComponent
import nz.co.zenteto.R
import nz.co.zenteto.app_component.navigation.model.AppNavigation
import deeplink.DeepLinkKt
import nz.co.zenteto.core.util.viewBinding
import nz.co.zenteto.databinding.ActivityBottomMainBinding
import nz.co.zenteto.ui.webview.GenericWebViewFragment

import ui.dialogs.RatingDialogBuilder

import viewmodel.BottomNavigationViewModel

class BottomNavigationFragment : Fragment(R.layout.activity_bottom_main) {
    /**
     * Navigation arguments for this destination; its nullable navigation value is followed once
     * the registration check passes.
     */
    val navViewModel: BottomNavigationFragmentArgs by navArgs()

    private val binding: ActivityBottomMainBinding by viewBinding(ActivityBottomMainBinding::bind)

    /**
     * View model shared with the host activity.
     */
    private val viewModel: BottomNavigationViewModel by activityViewModels()

    /**
     * Component built from the application's dependencies.
     */
    private val appComponent: NavigationComponentDelegate by lazy {
        // Casts the application to ApplicationComponent, so it throws if the application is any
        // other class. It is lazy, so this runs on first use in onCreate, when the activity is
        // already attached.
        NavigationComponentDelegate((requireActivity().application as ApplicationComponent).getDealDirections())
    }
    /**
     * Starts on the map tab, is replaced by the saved value on recreation, and afterwards tracks
     * the graph id of the tab controller currently shown.
     */
    private var shownTabId = R.id.tab_map

    /**
     * Location component provided by [appComponent].
     */
    private val locationComponent: DealDetailsViewModel by lazy {
        appComponent.getNavigator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A NavController back stack entry must exist here; the registration result is observed on
        // it so the result survives navigating into and back out of the registration graph. It is read
        // as this fragment starts, before its view's registration check below.
        val backStackEntry = findNavController().currentBackStackEntry!!

        // The owner is the fragment itself, not the view lifecycle, so a result set while the view
        // is gone is still delivered once the fragment is started again.
        backStackEntry.savedStateHandle.getLiveData<Boolean>("REGISTRATION_SUCCESSFUL").observe(this) {
            registrationSuccessful ->

            if (!registrationSuccessful) {
                val navController = findNavController()
                val currentDestination = navController.currentDestination

                // The error screen is opened only while this fragment is the current destination;
                // from anywhere else the activity is finished instead.
                if (currentDestination != null && currentDestination.id == R.id.bottomNavigationFragment)
                {
                    navController.navigate(R.id.action_bottomNavigationFragment_to_errorFragment)
                }
                else
                {
                    requireActivity().finish()

                }
            }
        }

        locationComponent.apply {
           // Of the four callbacks, only the last does anything. It receives the permission
           // results map and shows the denied snackbar when background location maps to false on
           // Android 10 or later. A missing key gives null, not false, and is ignored.
           register(this@BottomNavigationFragment, {

            }, {

            }, {

            }, { permissions ->
                if (permissions[Manifest.permission.ACCESS_BACKGROUND_LOCATION] == false && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    showLocationDeniedSnackbar()
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_bottom_main, container, false)
    }

    /**
     * Once registration has been checked, starts location updates,
     * follows any pending navigation or deep link and sets up the tabs.
     */
    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        savedInstanceState?.apply {
            // getInt returns 0 if the key is absent, but onSaveInstanceState always writes it.
            shownTabId = getInt("shownFragment")
        }

        // Crash reports carry the device language so issues can be grouped by it.
        FirebaseCrashlytics.getInstance().setCustomKey("device_language", LanguageUtil.getDeviceLanguage(requireContext()))

        viewModel.registrationCheck.observe(viewLifecycleOwner) { registrationCheck ->
            // A failed registration has already left this screen for the error screen.
            if (findNavController().currentDestination?.id != R.id.bottomNavigationFragment) return@observe
            // A database update sends the user through the registration graph; its result returns
            // through the saved state handle observed in onCreate.
            if (registrationCheck.needsDatabaseUpdate()) {
                findNavController().navigate(R.id.registration_nav_graph)
            } else {
                DealDetailsViewModel().apply {
                    // Each fix is pushed to the shared view model; the second callback clears the
                    // stored location to null.
                    addForegroundLocationUpdates(requireContext(),
                            {
                                viewModel.updateLocation(it)
                            },
                            {
                                viewModel.updateLocation(null)
                            })
                }

                navViewModel.navigation?.apply {
                    // The activity intent, when present, is started before the in-app direction is
                    // navigated. Either step is skipped when its value is null.
                    activityIntent(requireContext())?.let { startActivity(it) }

                    navigationDirection()?.let { this@BottomNavigationFragment.findNavController().navigate(it) }
                }

                val activityUri = arguments?.takeIf {
                    // The Navigation library stores the intent that opened a deep link under this
                    // argument key; only its data URI is kept.
                    it.containsKey("android-support-nav:controller:deepLinkIntent")
                }?.let {
                    (it["android-support-nav:controller:deepLinkIntent"] as Intent).data
                }

                // A URI that DeepLinkKt turns into an intent starts that activity; the same URI is
                // still passed to setupTabs.
                activityUri?.let { DeepLinkKt.toIntent(it, requireContext()) }?.let {
                    startActivity(it)
                }

                setupTabs(activityUri)

                showRatingDialog()

                requestBackgroundLocation()

                // Navigation events are wrapped in EventObserver and started through
                // startActivityOrNotify with the host activity.
                viewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver {
                    startActivityOrNotify(requireActivity(), it)
                })
            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // Restored in onViewCreated and then passed to setupTabs as the first tab, so the same tab
        // is shown after recreation.
        outState.putInt("shownFragment", shownTabId)
        super.onSaveInstanceState(outState)
    }

    private fun showRatingDialog() {
        RatingDialogBuilder().build(
                requireContext(),
                getString(R.string.rating_message), 20) {
            val params = Bundle().apply { putString("feedback_text", it) }
            // The text passed to the dialog's callback is logged as the feedback_text parameter of
            // a feedback analytics event.
            FirebaseAnalytics.getInstance(requireContext()).logEvent("feedback", params)
        }.show()
    }

    private fun requestBackgroundLocation() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On each call of the second callback the count goes 0→1→2→3. At 3 the prompt is shown
            // and -1 is saved. Because apply updates the in-memory preferences at once, the next
            // line reads -1 and saves 0. So the prompt first appears on the fourth call and then
            // on every fourth call after that.
            locationComponent.checkBackgroundLocationPermission({ }) {
                // Every third check shows the background location prompt and restarts the count
                if (getLocationCheckCount() > 0 && getLocationCheckCount() % LOCATION_CHECK_COUNT_TRIGGER == 0) {
                    binding.privBackgroundLocation.visibility = View.VISIBLE
                    saveLocationCheckCount(-1)
                }
                saveLocationCheckCount(getLocationCheckCount() + 1)
            }
        }
        // Tapping the positive action asks for background location on Android 10 and later, or for
        // plain location below that. The prompt is hidden either way.
        binding.privBackgroundLocation.onPositiveClickListener = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                locationComponent.requestBackgroundLocationPermission()
            } else {
                locationComponent.requestLocationPermission()
            }
            binding.privBackgroundLocation.visibility = View.GONE
        }
    }
    fun getLocationCheckCount(): Int {
        // Stored in a private preferences file named after SharedPrefsUtil's simple class name;
        // defaults to 0 when never saved.
        return requireContext().getSharedPreferences(
                SharedPrefsUtil::class.java.simpleName, Context.MODE_PRIVATE).getInt("location_permission_request_check_count", 0)
    }

    fun saveLocationCheckCount(count: Int) {
        val pref = requireContext().getSharedPreferences(
                SharedPrefsUtil::class.java.simpleName, Context.MODE_PRIVATE)
        pref.edit().putInt("location_permission_request_check_count", count).apply()
    }

    private fun showLocationDeniedSnackbar() {
        // The in-page prompt is hidden so that only the snackbar's Settings action is offered.
        binding.privBackgroundLocation.visibility = View.GONE
        Snackbar.make(binding.root,
                R.string.location_permission_denied,
                Snackbar.LENGTH_LONG).setAction(R.string.settings) {
            retryLocationPermission(it)
        }.show()
    }

    /**
     * Sets up the bottom navigation tabs and applies the deep link, if there is one.
     */
    private fun setupTabs(deepLinkUri: Uri?) {
        val tabIds = listOf(
                R.xml.tab_map,
                R.xml.tab_explore,
                R.xml.tab_add,
                R.xml.tab_deals,
                R.xml.tab_recomendation
        )

        // Returns a LiveData of the NavController for the selected tab. The back button pops the
        // host fragment, and the activity intent is handed over for tab-level link handling.
        val controller = binding.bottomNavigation.setupWithNavController(
                childFragmentManager,
                tabIds,
                backButtonBehaviour = NavigationEvent.POP_HOST_FRAGMENT,
                containerId = R.id.fragment_container,
                firstItemId = shownTabId,
                intent = requireActivity().intent)
        if (deepLinkUri != null) {
            // A deep link is applied only after the tabs exist, because it selects among the same
            // graph ids in the same container.
            binding.bottomNavigation.handleDeepLink(
                    tabIds,
                    childFragmentManager,
                    containerId = R.id.fragment_container,
                    deepLinkUri
            )
        }
        // Each tab change records the new graph id for saving and refreshes the deals badge
        // counts.
        controller.observe(viewLifecycleOwner) { tabNavController ->

            shownTabId = tabNavController.graph.id
            updateTabBadges()
        }
        // Registered recursively, so every nested fragment's view creation hides the bottom bar
        // for a GenericWebViewFragment and shows it for any other fragment.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is GenericWebViewFragment) {
                    binding.bottomNavigation.visibility = View.GONE
                } else {
                    binding.bottomNavigation.visibility = View.VISIBLE
                }
            }
        }, true)

    }

    private fun updateTabBadges() {
        // Both counts are read synchronously from DealDao on each tab change.
        val unclaimed = DealDao(requireContext()).countUnclaimedInRange()
        val unseen = DealDao(requireContext()).countUnseenUnclaimed()
        binding.bottomNavigation.apply {
            // With no unclaimed deals the badge is removed. Otherwise it shows the unclaimed
            // count, coloured secondaryDarkColor when any are unseen and the disabled colour when
            // none are.
            if (unclaimed == 0) {
                removeBadge(R.id.tab_deals)
            } else {
                getOrCreateBadge(R.id.tab_deals)
                getBadge(R.id.tab_deals)?.apply {
                    number = unclaimed
                    backgroundColor = if (unseen > 0) {
                        ContextCompat.getColor(requireContext(), R.color.secondaryDarkColor)
                    } else {
                        ContextCompat.getColor(requireContext(), R.color.disabled)
                    }
                }
            }
        }
    }

    private fun retryLocationPermission(view: View) {
        // The view from the snackbar action is not used; settings are opened through the shared
        // view model.
        viewModel.openLocationSettings()
    }

    companion object {
        /**
         * Divisor for the stored check count in requestBackgroundLocation; with the reset to -1,
         * the prompt shows on every fourth check.
         */
        private const val LOCATION_CHECK_COUNT_TRIGGER = 3
    }
}

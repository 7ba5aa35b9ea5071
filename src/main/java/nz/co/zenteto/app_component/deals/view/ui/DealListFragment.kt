/*
 * Shows deals near the user and manages the foreground and background location permission prompts
 * around them. onCreate registers callbacks with the settings component. These send received
 * locations and permission outcomes to the view model, and on Android Q and later they also check
 * background permission. onViewCreated wires the list and the permission panels, observes four
 * view model streams, then starts the permission check. The view model's permission states decide
 * which info panels show, and dealsPerPois fills the adapter and the info text.
 */
package nz.co.zenteto.app_component.deals.view.ui

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import app.di3.DelegatingDealComponent as DealsComponent
import deals.DealsPerPoiList
import event.EventObserver
import extensions.teArrowKeysEnabled
import app.context.FragmentExtensionsKt.startActivityOrNotify
import deals.ui.DealClickListener
import nz.co.zenteto.ApplicationComponent
import nz.co.zenteto.R
import app.deals.ui.ItemMapListAdapter as PagedDealListAdapter
import nz.co.zenteto.core.util.viewBinding
import nz.co.zenteto.data_and_sync.entity.Deal
import nz.co.zenteto.databinding.FragmentDealNewListBinding
import nz.co.zenteto.location.model.LocationModel
import app.permissions.PermissionResult
import app.draletec.BookingViewModelFactory
import app.draletec.DealListViewModel

class DealListFragment : Fragment(R.layout.fragment_deal_new_list), DealClickListener {

    /**
     * Lazy because requireActivity throws before the fragment is attached. Its first use comes
     * from onCreate.
     */
    private val appComponentLazy = lazy {
        DealsComponent((requireActivity().application as ApplicationComponent).dealsDependencies())
    }

    private val viewModelLazy = viewModels<DealListViewModel> {
        // The poi id is fixed at 0L here, unlike the activity, which reads it from its intent.
        BookingViewModelFactory(getAppComponent(), 0L)
    }

    private val locationControllerLazy = lazy { getAppComponent().settingsComponent }

    /**
     * Binds to the view that the constructor's layout id inflates, so it is usable only while that
     * view exists.
     */
    private val binding by viewBinding(FragmentDealNewListBinding::bind)

    private fun getAppComponent() = appComponentLazy.value

    private fun getLocationController() = locationControllerLazy.value

    private fun getViewModel() = viewModelLazy.value

    override fun onDealClick(deal: Deal) {
        getViewModel().openDeal(deal)
    }

    private fun showPermissionSnackbar() {
        // The Settings action routes to the view model's refreshSettings through
        // onSettingsClicked.
        Snackbar.make(
            binding.root, R.string.location_permission_denied,
            Snackbar.LENGTH_LONG
        )
            .setAction(R.string.settings) { onSettingsClicked() }
            .show()
    }

    private fun requestPermissions() {
        // The first callback runs when background permission is granted, the second when a
        // rationale should be shown.
        getLocationController().checkBackgroundLocationPermission(
            { getViewModel().onBackgroundPermissionGranted() },
            { getViewModel().onBackgroundPermissionRationale() },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, before the view exists. The callbacks are, in order: location
        // received, two rationale cases that both go to onLocationPermissionRationale, and a
        // handler for the results map keyed by permission name.
        getLocationController().register(
            this,
            {
                getViewModel().onLocationReceived(LocationModel(it))
                // Background location is a separate permission only from Android 10 (API 29, Q),
                // so below that no request is made.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    requestPermissions()
                }
            },
            { getViewModel().onLocationPermissionRationale() },
            { getViewModel().onLocationPermissionRationale() },
            {
                // Background location refused: offer a way to the app settings.
                if (it[ACCESS_BACKGROUND_LOCATION] == false) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        showPermissionSnackbar()
                    }
                } else {
                    // Reached when the map has no background entry or it is true. For example, a
                    // map holding only a refused fine location entry is reported to the view model
                    // as denied.
                    getViewModel().onLocationPermissionDenied()
                }
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEmptyListView()
        observeViewModel()
        // Runs after the observers are attached, so the permission states it leads to reach the
        // panels.
        getLocationController().checkLocationPermission()
        getViewModel().onDealListTabCreated()
    }

    private fun setupEmptyListView() {
        val adapter = PagedDealListAdapter(this)
        val list = binding.dealList
        list.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
        }
        list.adapter = adapter
        list.teArrowKeysEnabled()
        // Declining the info panel swaps it for the denied panel locally, without telling the view
        // model.
        binding.vPermissionInfo.onNegativeClickListener = {
            binding.vPermissionInfo.visibility = View.GONE
            binding.vPermissionDeniedInfo.visibility = View.VISIBLE
        }
        binding.vPermissionInfo.onPositiveClickListener = {
            getLocationController().requestLocationPermission()
        }
        // The swipe panel's positive action is wired only on Q and later, matching where
        // background permission exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.vPermissionSwipe.onPositiveClickListener = {
                getLocationController().requestBackgroundLocationPermission()
            }
        }
        binding.dealListHeading.text = resources.getString(R.string.deals_near_you)
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so the observers stop when the view is destroyed and are
        // added again with a new view.
        getViewModel().dealsPerPois.observe(viewLifecycleOwner) {
            updateDealList(it)
        }
        getViewModel().dealEventsData.observe(viewLifecycleOwner, EventObserver { startActivityOrNotify(this, it) })
        getViewModel().locationPermissionState.observe(viewLifecycleOwner) {
            updatePermissionInfo(it)
        }
        getViewModel().backgroundPermissionState.observe(viewLifecycleOwner) {
            updateSwipePermissionInfo(it)
        }
    }

    private fun updatePermissionInfo(result: PermissionResult) {
        // RATIONALE shows the info panel and DENIED shows the denied panel. Any other result hides
        // both.
        binding.vPermissionInfo.isVisible = result == PermissionResult.RATIONALE
        binding.vPermissionDeniedInfo.isVisible = result == PermissionResult.DENIED
    }

    private fun updateSwipePermissionInfo(result: PermissionResult) {
        // Only RATIONALE shows the swipe panel. Every other result hides it.
        binding.vPermissionSwipe.isVisible = result == PermissionResult.RATIONALE
    }

    private fun onSettingsClicked() {
        getViewModel().refreshSettings()
    }

    private fun updateDealList(deals: DealsPerPoiList) {
        val statePredicate = binding.dealInfo
        statePredicate.visibility = View.VISIBLE
        // The same choice as in the claimed list, but an empty list shows no_current_deals.
        statePredicate.text = if (deals.deals.isEmpty()) {
            getString(R.string.no_current_deals)
        } else {
            statePredicate.resources.getString(R.string.deal_manage_info).format(
                statePredicate.resources.getString(R.string.app_name)
            )
        }
        // Reads the adapter set in setupEmptyListView. The cast throws if a different adapter was
        // set on the list.
        val adapter = binding.dealList.adapter as PagedDealListAdapter
        adapter.submitItems(deals)
    }
}

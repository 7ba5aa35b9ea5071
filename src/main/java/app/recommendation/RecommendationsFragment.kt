/*
 * Wires the location helper, the view model and the list together. onCreate registers the
 * permission callbacks, which must exist before the fragment starts. onViewCreated sets up the
 * list and buttons, observes the view model, then checks the permission; the outcome flows back
 * into the view model and from there decides which views are visible. POI taps go to the view
 * model, whose poiResults events start the next screen.
 */
package app.recommendation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecommendationsBinding
import app.component.RecommendationComponentImpl
import app.context.FragmentExtensionsKt.startActivityOrNotify
import app.permissions.DealDetailsViewModel
import app.permissions.PermissionResult
import app.search.PoiListAdapter
import event.EventObserver
import nz.co.zenteto.ApplicationComponent
import nz.co.zenteto.R
import nz.co.zenteto.core.util.viewBinding
import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest
import nz.co.zenteto.location.model.LocationModel
import poilist.PoiClickListener

/**
 * The recommendations tab: featured and recommended POIs around the device location, or what
 * the location permission still needs.
 */
class RecommendationsFragment : Fragment(R.layout.fragment_recommendations), PoiClickListener {

    private val component by lazy {
        // Built on first use, after attachment, because it needs the activity's application; the
        // cast requires that application to implement ApplicationComponent.
        RecommendationComponentImpl((requireActivity().application as ApplicationComponent).suggestionDirections)
    }

    /** The factory ignores the requested class and always returns the component's view model. */
    private val viewModel: RecommendationsViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = component.createRecommendationComponent() as T
        }
    }

    private val binding by viewBinding(RecommendationsBinding::bind)

    /**
     * Constructed with the fragment but usable only after register in onCreate.
     */
    private val locationHelper = DealDetailsViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A received location means the permission is granted. Without the permission the request
        // is explained first; a denied request leaves the denied state, from which only the system
        // settings can grant it.
        locationHelper.register(this,
            { location ->
                viewModel.onPermissionGranted()
                // A granted permission with no known fix still marks the state granted but sends
                // no location.
                if (location != null) viewModel.onLocationChanged(LocationModel(location))
            },
            { viewModel.showPermissionRationale() },
            { viewModel.showPermissionRationale() },
            { viewModel.onPermissionDenied() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = PoiListAdapter(this, component.navigation.supportedLanguages)
        binding.recommendationsList.layoutManager = LinearLayoutManager(requireContext())
        binding.recommendationsList.adapter = adapter

        // The info view asks directly; the swipe view first tells the view model that the
        // rationale was shown.
        binding.permissionRequestInfoView.onPositiveClickListener = { locationHelper.requestPermission() }
        binding.permissionSwipeView.onPositiveClickListener = {
            viewModel.onPermissionRationaleShown()
            locationHelper.requestPermission()
        }
        // Refreshing does not ask for the permission again.
        binding.permissionDeniedInfoView.onPositiveClickListener = { viewModel.refreshRecommendations() }

        // Exactly one of the list, the request info and the denied info is shown per state; any
        // other value hides all three.
        viewModel.permissionRationale.observe(viewLifecycleOwner) { result ->
            binding.recommendationsList.isVisible = result == PermissionResult.GRANTED
            binding.permissionRequestInfoView.isVisible = result == PermissionResult.RATIONALE
            binding.permissionDeniedInfoView.isVisible = result == PermissionResult.DENIED
        }
        // The swipe view follows a separate LiveData, so its visibility is independent of the
        // three views above.
        viewModel.permissionState.observe(viewLifecycleOwner) { result ->
            binding.permissionSwipeView.isVisible = result == PermissionResult.RATIONALE
        }
        viewModel.recommendedPois.observe(viewLifecycleOwner) { recommendations ->
            recommendations?.let { adapter.setDisplayData(it) }
            // The info text shows for null or empty results; null leaves the adapter's previous
            // rows in place.
            binding.recommendationInfoText.isVisible = recommendations == null || recommendations.poiList.isEmpty()
        }
        viewModel.poiResults.observe(viewLifecycleOwner, EventObserver { startActivityOrNotify(this, it) })

        // Runs last, after every observer exists, so the state it produces reaches the views.
        locationHelper.checkLocationPermission()
        viewModel.trackViewed()
    }

    override fun onPoiClick(poi: PointOfInterest) {
        viewModel.openPoi(poi)
    }
}

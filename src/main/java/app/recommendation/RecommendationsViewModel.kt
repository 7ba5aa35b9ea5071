/*
 * Turns location updates into a sorted list of recommended points of interest, and turns user
 * actions into one-shot navigation events. Each onLocationChanged call feeds locationData, and
 * switchMap turns that into a fresh repository query, so results for an earlier location stop
 * being delivered once a newer location arrives. Opening app settings and opening a point's
 * details both post to the poiResults stream. Permission callbacks write the two permission
 * LiveData fields directly.
 */
package app.recommendation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.config.AppConfig
import app.navigation3.IntentDestination
import app.navigation5.ActivityRoutes
import app.navigation5.NavOrigin
import app.navigation5.SystemIntents
import app.permissions.DealDetailsViewModel
import app.permissions.PermissionResult
import app.poi2.PoiListLocationDDM
import app.repository.PoiRepository
import event.Event2
import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest
import nz.co.zenteto.location.model.LocationModel
import recommendation.RecommendationTracker

class RecommendationsViewModel(
    private val poiRepository: PoiRepository,
    private val analyticsInteractor: RecommendationTracker,
    locationSource: DealDetailsViewModel,
    private val appSettings: AppConfig
) : ViewModel() {

    /**
     * Starts at RATIONALE. onLocationChanged sets it to GRANTED, onPermissionDenied sets it to
     * DENIED, and showPermissionRationale sets it back to RATIONALE.
     */
    val permissionRationale = MutableLiveData<PermissionResult>(PermissionResult.RATIONALE)
    /**
     * Starts at DENIED, and only onPermissionGranted and onPermissionRationaleShown change it.
     */
    val permissionState = MutableLiveData<PermissionResult>(PermissionResult.DENIED)


    /** Navigation events */
    private val _poiResults = MutableLiveData<Event2<IntentDestination>>()
    val poiResults: LiveData<Event2<IntentDestination>> = _poiResults

    private val locationData = MutableLiveData<LocationModel>()

    val recommendedPois: LiveData<PoiListLocationDDM?> = locationData
        .switchMap { location ->
            liveData<PoiListLocationDDM?> {
                emit(
                    location.originalLocation?.let {
                        val recommendedPois = PoiListLocationDDM(
                            poiRepository.getRecommendedPois(it),
                            it
                        )
                        // Sorts the wrapper in place before emitting, so observers receive ordered
                        // data.
                        recommendedPois.sortPois()
                        recommendedPois
                    }
                )
            }
        }

    fun refreshRecommendations() {
        _poiResults.value = Event2(SystemIntents.INSTANCE.appDetailsSettings(appSettings.packageName))
    }

    fun trackViewed() {
        analyticsInteractor.trackListShown()
    }

    fun openPoi(pointOfInterest: PointOfInterest) {
        _poiResults.value =
            Event2(ActivityRoutes.poiDetails(pointOfInterest.id(), NavOrigin.RECOMMENDATION))
    }

    fun onPermissionGranted() {
        permissionState.value = PermissionResult.GRANTED
    }

    fun onPermissionRationaleShown() {
        permissionState.value = PermissionResult.RATIONALE
    }

    fun onPermissionDenied() {
        permissionRationale.value = PermissionResult.DENIED
    }

    fun onLocationChanged(locationModel: LocationModel) {
        locationData.value = locationModel
        permissionRationale.value = PermissionResult.GRANTED
    }

    fun showPermissionRationale() {
        permissionRationale.value = PermissionResult.RATIONALE
    }
}

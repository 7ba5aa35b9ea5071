/*
 * Holds the state of a deal-list screen: location and permission flags, plus deal lists that
 * depend on the current location. Every location set through onLocationReceived or
 * onLocationUpdated re-runs three switchMap queries against the deal repository, each paired with
 * the location's originalLocation. Until a location arrives, none of these lists emits anything.
 * Navigation to a deal or to the app's system settings page is published through dealEvents as
 * Event2 values.
 */
package app.draletec

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.deals.DealListTracker
import app.navigation3.IntentDestination
import app.navigation5.ActivityRoutes
import app.navigation5.NavOrigin
import app.navigation5.SystemIntents
import app.permissions.PermissionResult
import deals.DealsPerPoiList
import deals.PoiWithLocation
import event.Event2
import kotlinx.coroutines.launch
import nz.co.zenteto.data_and_sync.entity.Deal
import nz.co.zenteto.location.model.LocationModel

class DealListViewModel(
    private val dealRepository: app.repository.DealRepository,
    private val analyticsInteractor: DealListTracker,
    private val appSettings: app.config.AppConfig,
    val poiId: Long,
) : ViewModel() {

    private val dealEvents = MutableLiveData<Event2<IntentDestination>>()
    val dealEventsData: LiveData<Event2<IntentDestination>> = dealEvents

    private val locationData = MutableLiveData<LocationModel>()
    /**
     * Location permission starts as RATIONALE and background permission as DENIED until the screen
     * reports a result.
     */
    val locationPermissionState = MutableLiveData(PermissionResult.RATIONALE)
    val backgroundPermissionState = MutableLiveData(PermissionResult.DENIED)
    /**
     * Loads deals in range of poiId once per location value; the location only travels with the
     * result and does not filter the query here.
     */
    val dealsInRange = locationData.switchMap {poiLocation ->
        liveData {
            emit(
                PoiWithLocation(
                    dealRepository.getDealsInRangeByPoiId(poiId),
                    poiLocation.originalLocation
                )
            )
        }
    }


    fun onBackgroundPermissionGranted() {
        backgroundPermissionState.value = PermissionResult.GRANTED
    }

    fun onBackgroundPermissionRationale() {
        backgroundPermissionState.value = PermissionResult.RATIONALE
    }

    fun onLocationPermissionDenied() {
        locationPermissionState.value = PermissionResult.DENIED
    }

    fun onLocationReceived(locationModel: LocationModel) {
        // setValue requires the main thread; it also marks location permission as granted, since a
        // location was obtained.
        locationData.value = locationModel
        locationPermissionState.value = PermissionResult.GRANTED
    }

    fun onLocationPermissionRationale() {
        locationPermissionState.value = PermissionResult.RATIONALE
    }


    fun onLocationUpdated(locationModel: LocationModel) {
        // postValue can be called from any thread; if several posts land before the main thread
        // runs, only the last one reaches the switchMaps.
        locationData.postValue(locationModel)
    }

    val claimedDealsPerPoi: LiveData<DealsPerPoiList> = locationData.switchMap { locationModel ->
        liveData {
            val claimedDealPerPoi =
                DealsPerPoiList(
                    dealRepository.getClaimedDealsPerPoi(),
                    locationModel.originalLocation
                )

            // Sorted before emitting so observers receive a list that is already ordered.
            claimedDealPerPoi.sortDeals()
            emit(claimedDealPerPoi)
        }
    }


    val dealsPerPois: LiveData<DealsPerPoiList> = locationData.switchMap { locationModel ->
        liveData {

            val demandedDealPerPoi =
                DealsPerPoiList(
                    dealRepository.getDealsPerPoi(),
                    locationModel.originalLocation
                )

            demandedDealPerPoi.sortDeals()
            emit(demandedDealPerPoi)
        }

    }

    fun refreshSettings() {
        // Publishes a route to this app's details page in the system settings, identified by
        // appSettings.packageName.
        dealEvents.value = Event2(SystemIntents.INSTANCE.appDetailsSettings(appSettings.packageName))
    }


    fun trackScreenView() {
        analyticsInteractor.trackClaimedDealListShown()
    }

    fun trackPoiView() {
        analyticsInteractor.trackProfileDealListShown(poiId)
    }

    fun onDealListTabCreated() {

        // Both calls run in order in one coroutine, so deals are marked seen only after the
        // list-shown event has been tracked.
        viewModelScope.launch {

            analyticsInteractor.trackDealListShown()
            dealRepository.setAllDealsSeen()
        }
    }

    fun openDeal(deal: Deal) {
        val destination = ActivityRoutes.INSTANCE.deal(deal.id, NavOrigin.LIST)
        dealEvents.value = Event2(destination)
    }
}

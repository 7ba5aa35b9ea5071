/*
 * Loads favourite points of interest once favouritePois is first observed, then wraps them in
 * PoiListLocationDDM and sorts them by name before the single emit; addFavourite only posts a
 * route to the chosen point's profile.
 */
package favourite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.navigation3.IntentDestination
import app.navigation5.ActivityRoutes
import app.navigation5.NavOrigin
import app.poi2.PoiListLocationDDM
import app.repository.PoiRepository
import event.Event2
import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest

class FavouriteViewModel(private val poiRepository: PoiRepository) : ViewModel() {

    private val mutableFavourites = MutableLiveData<Event2<IntentDestination>>()
    val favourites: LiveData<Event2<IntentDestination>> = mutableFavourites

    var favouritePois: LiveData<PoiListLocationDDM> = liveData {
        val data = poiRepository.getFavoritePois()
        val pois = PoiListLocationDDM(data, null)
        // Because sorting happens before emit, observers never get the unsorted order.
        pois.sortPoisByName()
        emit(pois)
    }
        private set

    fun addFavourite(pointOfInterest: PointOfInterest) {
        // This uses setValue, so call it on the main thread.
        mutableFavourites.value = Event2(ActivityRoutes.INSTANCE.profile(pointOfInterest.id(), NavOrigin.FAVOURITE_LIST, null))
    }
}

/*
 * Holds the POIs shown for a map search along with an optional location, category and search mode.
 * sortPoisByDistance replaces poiList with a copy sorted by distance from the location's
 * originalLocation, and leaves it unchanged when the location or its originalLocation is null.
 */
package map.display;

import deals.model.PoiWithCategories;

import nz.co.zenteto.data_and_sync.entity.Category;
import nz.co.zenteto.location.model.LocationModel;

import app.map.viewmodel.SearchMode;

import app.util.DistanceSorter;

data class MapSearchDisplayModel(
        var poiList: List<PoiWithCategories>,
        private val location: LocationModel? = null,
        val category: Category? = null,
        val searchState: SearchMode = SearchMode.NONE) {

    fun sortPoisByDistance() {
        location?.originalLocation?.let { loc ->
            val comparator = DistanceSorter.Companion.comparatorFor(loc)
            poiList = poiList.sortedWith(comparator)
        }
    }
}

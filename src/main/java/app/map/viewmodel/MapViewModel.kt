/*
 * Drives a map screen by keeping a selected category and visible region, and refilling
 * searchResults whenever either changes. While a text search is pending, a change reruns that
 * search; otherwise it loads the POIs for the category inside the region. Region loads are lazy
 * coroutines: a new one starts only when currentJob is not active, otherwise it waits in jobQueue
 * until the finishing job starts it. Suggestions reload from the latest location through
 * switchMap. One-shot UI actions leave as Event2-wrapped LiveData.
 */
package app.map.viewmodel

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.context.LiveDataExtensionsKt.refresh
import app.model.map.MapType
import app.model.map.MapsCameraPosition
import app.navigation3.IntentDestination
import app.navigation5.ActivityRoutes
import app.navigation5.NavOrigin
import app.navigation5.SystemIntents
import app.offlinemap.TileProviderFactory
import app.repository.CategoryRepository
import app.repository.DealRepository
import app.repository.PoiRepository
import app.repository.SuggestionRepository
import app.tracking.AppAnalytics
import app.util.AppPreferences
import app.util.BoundedQueue
import app.util.CountryCodes
import app.util.KnownLocations
import category.model.ParentCategory
import deals.model.ItemMap
import event.Event2
import mapregion.BoundingBox
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import map.display.MapSearchDisplayModel
import map.display.SuggestionsLocationDisplayModel
import map.region.RegionUtilsKt.toLatLng
import nz.co.zenteto.data_and_sync.entity.Category
import nz.co.zenteto.data_and_sync.entity.Suggestion
import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest
import nz.co.zenteto.location.model.LocationModel
import app.search.SearchCriteria
import app.search.SearchType
import java.util.Date

class MapViewModel(
        private val poiRepository: PoiRepository,
        private val dealRepository: DealRepository,
        private val categoryRepository: CategoryRepository,
        private val suggestionRepository: SuggestionRepository,
        private val analyticsInteractor: AppAnalytics,
        private val offlineMapManager: TileProviderFactory,
        private val appPreferences: AppPreferences,
        private val appSettings: AppConfig
) : ViewModel() {

    /**
     * The POI load treated as running; createPoiJob replaces it with the queued job when it
     * finishes.
     */
    private var currentJob: Job? = null
    /**
     * Set by search() and cleared by clearSearch(); while non-null, refreshResults reruns this
     * criteria instead of loading by region.
     */
    private var pendingSearch: SearchCriteria? = null

    private val _navigateEvents = MutableLiveData<Event2<IntentDestination>>()
    val navigateEvents: LiveData<Event2<IntentDestination>> get() = _navigateEvents

    private val _poiSelectedEvents = MutableLiveData<Event2<PointOfInterest>>()
    val poiSelectedEvents: LiveData<Event2<PointOfInterest>> get() = _poiSelectedEvents

    private val _clearSearchEvents = MutableLiveData<Event2<Unit>>()
    val clearSearchEvents: LiveData<Event2<Unit>> get() = _clearSearchEvents

    private val _mapTypeEvents = MutableLiveData<Event2<MapType>>()
    val mapTypeEvents: LiveData<Event2<MapType>> get() = _mapTypeEvents

    private val _offlineUnavailableEvents = MutableLiveData<Event2<Unit>>()
    val offlineUnavailableEvents: LiveData<Event2<Unit>> get() = _offlineUnavailableEvents

    private val _poiDetailsEvents = MutableLiveData<Event2<ItemMap>>()
    val poiDetailsEvents: LiveData<Event2<ItemMap>> get() = _poiDetailsEvents

    /**
     * Also the fallback category in search() when selectedCategory holds null.
     */
    private val initialCategory = categoryRepository.getCategory()
    val selectedCategory = MutableLiveData(initialCategory)

    private val selectedRegion = MutableLiveData<BoundingBox>()
    private val searchResults: MediatorLiveData<MapSearchDisplayModel> = MediatorLiveData()

    /**
     * Set to SEARCH by search() and back to NONE by clearSearch(); setRegion ignores regions while
     * it is SEARCH.
     */
    private var searchState = SearchMode.NONE
    /**
     * search() requests searchLimit + 1, so 100 results, from the repository.
     */
    private val searchLimit = 99

    /**
     * Holds POI jobs created while currentJob is active; being lazy, they run only when a
     * finishing job takes one out with removeNext and starts it.
     */
    private val jobQueue = BoundedQueue<Job>(1)

    private val locationData = MutableLiveData<LocationModel>()
    /**
     * Begins at a country default rather than a device fix, so the first camera position needs no
     * location permission.
     */
    private val userLocation = LocationModel(findInitialLocation())
    /**
     * The !! relies on the LocationModel keeping the Location just passed in; zoom 6 frames a
     * country-wide view, and hasMapMoved compares against this value.
     */
    private val initialMapPosition = MapsCameraPosition(toLatLng(userLocation.originalLocation!!), 6f)
    private var mapPosition: MapsCameraPosition = initialMapPosition

    /**
     * Each category change starts a fresh liveData load of menu categories, and the previous
     * load's source is dropped.
     */
    private val categoryItems = selectedCategory.switchMap(::loadCategoryItems)
    private val suggestions = locationData.switchMap(::getCurrentSuggestions)

    /**
     * Only the first supported country counts, so the list must not be empty; NZ maps to the New
     * Zealand centre and every other code, AU included, to the Australia centre.
     */
    private fun findInitialLocation(): Location {
        return when (appSettings.getSupportedCountries()[0]) {
            CountryCodes.NZ_CODE -> KnownLocations.NEW_ZEALAND_CENTRE
            CountryCodes.AU_CODE -> KnownLocations.AUSTRALIA_CENTRE
            else -> KnownLocations.AUSTRALIA_CENTRE
        }
    }

    /**
     * Emits once per location; the location is passed along with the first two active suggestions,
     * so the view knows which position they belong to.
     */
    private fun getCurrentSuggestions(loc: LocationModel): LiveData<SuggestionsLocationDisplayModel> {
        return liveData {
            val s = suggestionRepository.getActiveSuggestions(loc.originalLocation)
            emit(SuggestionsLocationDisplayModel(s.take(2), loc))
        }
    }

    fun getMapPosition() = mapPosition
    fun getCategoryItems(): LiveData<List<ParentCategory>> = categoryItems
    fun getSearchResults(): MediatorLiveData<MapSearchDisplayModel> = searchResults
    fun getSearchLimit(): Int = searchLimit
    fun getSuggestions(): LiveData<SuggestionsLocationDisplayModel> = suggestions

    fun trackScreen() = analyticsInteractor.trackMapShown()

    /**
     * Property initializers have run by now, so selectedCategory already holds initialCategory;
     * each source's callback pairs its new value with the other source's current value.
     */
    init {
        searchResults.addSource(selectedCategory) {
            refreshResults(it, selectedRegion.value)
        }
        searchResults.addSource(selectedRegion) {
            refreshResults(selectedCategory.value, it)
        }
    }

    /**
     * Both mediator sources route through here, so a category tap or a map pan either refreshes
     * the pending search or schedules a region load.
     */
    private fun refreshResults(category: Category?, region: BoundingBox?) {
        val criteria = pendingSearch
        if (criteria != null) {
            // The shared criteria is changed in place, so later reruns keep the newest category; a
            // null category leaves the old one.
            category?.let { criteria.category = it }
            executeSearch(criteria)
        } else {
            enqueuePoiJob(category, region)
        }
    }

    /**
     * Search coroutines are not queued like POI jobs, so overlapping searches post their results
     * in the order they finish.
     */
    private fun executeSearch(criteria: SearchCriteria) {
        viewModelScope.launch {
            val results = poiRepository.searchPoi(criteria)
            val model = MapSearchDisplayModel(results, criteria.location, criteria.category, SearchMode.SEARCH)
            model.sortPoisByDistance()
            searchResults.postValue(model)
            analyticsInteractor.trackSearch(criteria)
        }
    }

    /**
     * Before the map reports any bounds the region is null, and an empty model is posted instead
     * of querying.
     */
    private fun enqueuePoiJob(category: Category?, region: BoundingBox?) {
        if (region == null || category == null) {
            searchResults.postValue(MapSearchDisplayModel(emptyList()))
            return
        }

        val job = createPoiJob(category, region)
        // isActive is false when currentJob is null or has finished; in that case the new job
        // starts immediately.
        if (currentJob?.isActive == true) {
            jobQueue.addDroppingOldest(job)
        } else {
            job.start()
            currentJob = job
        }
    }

    private fun loadCategoryItems(category: Category?): LiveData<List<ParentCategory>> {
        return liveData {
            emit(categoryRepository.getMenuCategories(category?.categoryId))
        }
    }

    /**
     * Started lazily so enqueuePoiJob decides whether it runs now or waits in the queue.
     */
    private fun createPoiJob(category: Category, region: BoundingBox?): Job {
        return viewModelScope.launch(start = CoroutineStart.LAZY) {
            // enqueuePoiJob only passes a non-null region, so it never takes this return.
            region ?: return@launch
            val pois = poiRepository.getPoisByCategoryInBoundary(category, region)
            // Reads locationData at run time, so the model gets the latest known location, or null
            // if none has been set.
            val model = MapSearchDisplayModel(pois, locationData.value, category)
            model.sortPoisByDistance()
            searchResults.postValue(model)
            // After posting, the job hands over to the next queued job; currentJob becomes
            // whatever removeNext yields and is started if non-null.
            try {
                currentJob = jobQueue.removeNext()
                currentJob?.start()
            } catch (e: InterruptedException) {
                // ignored
            }
        }
    }

    fun trackCategory(category: Category) = analyticsInteractor.trackCategory(category.displayFull)

    /**
     * Setting the value notifies searchResults and categoryItems; the category id is also saved as
     * the last category.
     */
    fun selectCategory(category: Category) {
        selectedCategory.value = category
        appPreferences.setLastCategory(category.categoryId)
        analyticsInteractor.trackMenuTap(category)
    }

    fun changeMapType(mapType: MapType) {
        // Choosing offline without a downloaded map only emits the unavailable event; nothing is
        // saved or tracked.
        if (mapType.type == MapType.Type.OFFLINE && !offlineMapManager.hasOfflineMap()) {
            _offlineUnavailableEvents.value = Event2(Unit)
        } else {
            analyticsInteractor.trackMapTypeChanged(mapType)
            appPreferences.setMapType(mapType.type.name)
            _mapTypeEvents.value = Event2(mapType)
        }
    }

    fun dismissSuggestion(suggestion: Suggestion) {
        suggestion.dismissed = true
        suggestion.dismissedAt = Date()
        // Suggestions are reloaded only when the repository reports that the update succeeded.
        // Without a known location, nothing is reloaded.
        val updateTask = viewModelScope.async { suggestionRepository.updateSuggestion(suggestion) }
        viewModelScope.launch {
            if (updateTask.await()) {
                // Reassigning the current value triggers switchMap again, so suggestions reload
                // for the same location.
                locationData.value?.let { locationData.value = it }
            }
        }
    }

    fun trackSuggestions() = analyticsInteractor.trackHamburgerOpened()

    fun openPoiDetails(poi: PointOfInterest) {
        analyticsInteractor.trackItemViewed(poi.id())
        _navigateEvents.value = Event2(ActivityRoutes.poiDetails(poi.id(), NavOrigin.LIST))
    }

    /**
     * Looks up the id only among the displayed results; an unknown id or empty results send no
     * event.
     */
    fun onPoiMarkerTapped(poiId: Long?) {
        if (poiId == null) return
        viewModelScope.launch {
            val results = searchResults.value ?: return@launch
            val poiList = results.poiList
            val poi = poiList.firstOrNull { it.id == poiId } ?: return@launch
            analyticsInteractor.trackPoiMarkerTapped(poi, selectedCategory.value)
            val deals = dealRepository.getDealsForPoi(poi.id)
            // Deals are fetched before the event goes out, so the details view receives the POI
            // together with its deals.
            _poiDetailsEvents.value = Event2(ItemMap(poi, deals.toMutableList()))
        }
    }

    /**
     * Runs the search at once, then stores the criteria so later category changes rerun it; region
     * changes are ignored until clearSearch.
     */
    fun search(searchTerm: String) {
        val loc = locationData.value
        searchState = SearchMode.SEARCH
        val category = selectedCategory.value ?: initialCategory
        val criteria = SearchCriteria(searchTerm, category, SearchType.COMPLEX, loc, searchLimit + 1)
        executeSearch(criteria)
        pendingSearch = criteria
    }

    /**
     * Resets both search flags before emitting, so the next region update goes back to category
     * loads.
     */
    fun clearSearch() {
        searchState = SearchMode.NONE
        pendingSearch = null
        _clearSearchEvents.value = Event2(Unit)
        clearSearchResults()
    }

    fun trackSearchClosed() = analyticsInteractor.trackScreenOpened()

    fun selectPoi(poi: PointOfInterest) {
        analyticsInteractor.trackItemSaved(poi.id())
        _poiSelectedEvents.value = Event2(poi)
    }

    fun openPoi(id: Long) {
        _navigateEvents.value = Event2(ActivityRoutes.poiDetails(id, NavOrigin.MAP))
    }

    /**
     * While a search is showing, panning the map does not replace its results.
     */
    fun setRegion(region: BoundingBox) {
        if (searchState != SearchMode.SEARCH) selectedRegion.value = region
    }

    fun clearSearchResults() = refresh(searchResults)

    fun setMapPosition(position: MapsCameraPosition) {
        mapPosition = position
    }

    /**
     * postValue allows calls from any thread; the value, and the suggestions reload it triggers,
     * arrive later on the main thread.
     */
    fun setLocation(location: LocationModel) = locationData.postValue(location)

    fun openSettings() {
        _navigateEvents.value = Event2(SystemIntents.INSTANCE.appDetailsSettings(appSettings.getPackageName()))
    }

    /**
     * Compares with the default country position through equals, so it stays false until
     * setMapPosition stores a different position.
     */
    fun hasMapMoved(): Boolean = mapPosition != initialMapPosition
}

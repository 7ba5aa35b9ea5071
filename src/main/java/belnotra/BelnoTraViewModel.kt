/*
 * Loads one POI by poiId and derives what the profile observes from that single poi LiveData:
 * category-dependent availability and events, the video flag, and, once a location arrives, the
 * distance and nearby POIs. refreshTrigger reloads the POI, which re-runs every derived chain.
 * Actions never open screens themselves; they post Event2-wrapped intents on navigationIntents or
 * invite for the view to launch. Reporting the first load and building the sharing link happen
 * once per view model, so submitReport must come before the POI first loads.
 */
package belnotra

import android.location.Location
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.analytics2.PoiAnalyticsTracker
import app.config.AppConfig
import app.context.DeviceLocaleKt
import app.deeplink.DynamicLinkGenerator
import app.eventcache.EventRepository
import app.gallery.GalleryRepository
import app.navigation3.IntentDestination
import app.navigation5.ActivityRoutes
import app.navigation5.NavOrigin
import app.navigation5.SystemIntents
import app.permissions.PermissionResult
import app.repository.DealRepository
import app.repository.PoiRepository
import app.urls.ApiUrls
import app.util.AppPreferences
import app.util.UriUtils
import deals.model.PoiWithCategories
import driveway.repository.DrivewayRepository
import event.Event2
import kotlinx.coroutines.launch
import nz.co.zenteto.app_component.userinputs.addcontent.AddContentFlowActivity
import nz.co.zenteto.data_and_sync.entity.Deal
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputPoi
import nz.co.zenteto.location.model.LocationModel
import repository.SmartParkingRepository
import java.util.Locale

/**
 * The POI profile: the POI with its categories, photos, deals, parking availability and events,
 * the user's location for the distance and nearby places, and every action the profile offers
 * (directions, contact, share, favourite, booking). Shared by ProfileActivity and its tabs.
 */
class BelnoTraViewModel(
    val poiId: Long,
    private val dealRepository: DealRepository,
    private val poiRepository: PoiRepository,
    private val galleryRepository: GalleryRepository,
    private val eventRepository: EventRepository,
    private val smartParkingRepository: SmartParkingRepository,
    private val drivewayRepository: DrivewayRepository,
    private val appPreferences: AppPreferences,
    private val tracker: PoiAnalyticsTracker,
    private val appConfig: AppConfig,
) : ViewModel() {

    /** Whether this app offers bookings made in the app. */
    val isPremiumUser: Boolean
        get() = appConfig.hasMobileBookings

    /**
     * Set by submitReport and read only by the first trackShown, so a value given after the first
     * load is never reported.
     */
    private var origin: String? = null
    /**
     * Set before reporting, so reloads after a favourite toggle neither report again nor rebuild
     * the sharing link.
     */
    private var originTracked = false

    /**
     * Starts holding Unit so the POI loads as soon as poi is observed; each new value reloads it.
     */
    private val refreshTrigger = MutableLiveData(Unit)

    private val navigationEventsMutable = MutableLiveData<Event2<Unit>>()

    /** An event when the POI is not in the database. */
    val navigationEvents: LiveData<Event2<Unit>> = navigationEventsMutable

    /**
     * A missing POI posts a navigation event and emits nothing, so poi keeps its last value and no
     * derived LiveData runs.
     */
    val poi: LiveData<PoiWithCategories> = refreshTrigger.switchMap {
        liveData {
            val poi = poiRepository.getPoiById(poiId)
            if (poi == null) {
                navigationEventsMutable.value = Event2(Unit)
            } else {
                trackShown(poi)
                emit(poi)
            }
        }
    }

    val galleryImages = galleryRepository.getGalleryImages(poiId)

    /**
     * Emits once, when first observed; unlike poi, it is not reloaded by refreshTrigger.
     */
    val deals: LiveData<List<Deal>> = liveData {
        emit(dealRepository.getDealsInRangeByPoiId(poiId).deals.toList())
    }

    /**
     * Null when the POI has no categories or no main category, which matches none of the category
     * checks below.
     */
    private val mainCategoryId: LiveData<Int?> = poi.switchMap { liveData { emit(it.categories?.mainCategory?.categoryId) } }

    /**
     * Every poi emission, including the reload after a favourite toggle, builds a new source and
     * asks for availability again. For other categories nothing is emitted at all.
     */
    val drivewayAvailability = mainCategoryId.switchMap { categoryId ->
        liveData { if (categoryId == DRIVEWAY_CATEGORY) emitSource(drivewayRepository.getAvailability(poiId, appPreferences.accountId)) }
    }

    val smartParkingAvailability = mainCategoryId.switchMap { categoryId ->
        liveData { if (categoryId == SMART_PARKING_CATEGORY) emitSource(smartParkingRepository.getSmartParkingAvailability(poiId, appPreferences.accountId)) }
    }

    /** True when the POI is of the events category and has published events or articles; null otherwise. */
    val eventsEnabled: LiveData<Boolean?> = mainCategoryId.switchMap { categoryId ->
        if (categoryId != null && categoryId == appConfig.eventsCategoryId) eventRepository.hasValidEvents(poiId).asLiveData<Boolean?>() else MutableLiveData<Boolean?>(null)
    }

    /**
     * False when the config turns the video off or when the POI's video URL is null or blank.
     */
    val showCampVideo: LiveData<Boolean> = poi.switchMap { poi ->
        liveData { emit(appConfig.showCampResponsibleVideo && !poi.pointOfInterest.profileVideoUrl().isNullOrBlank()) }
    }

    private val dynamicSharingLinkMutable = MutableLiveData<Uri?>()
    val dynamicSharingLink: LiveData<Uri?> = dynamicSharingLinkMutable

    private val selectedTabMutable = MutableLiveData<Event2<Int>>()
    val selectedTab: LiveData<Event2<Int>> = selectedTabMutable

    private val navigationIntentsMutable = MutableLiveData<Event2<IntentDestination>>()
    val navigationIntents: LiveData<Event2<IntentDestination>> = navigationIntentsMutable

    private val inviteMutable = MutableLiveData<Event2<IntentDestination>>()
    val invite: LiveData<Event2<IntentDestination>> = inviteMutable

    private val permissionStateMutable = MutableLiveData<PermissionResult>()
    val permissionState: LiveData<PermissionResult> = permissionStateMutable
    /**
     * This is the same LiveData as permissionState, so both always carry the same result.
     */
    val permissionStatus: LiveData<PermissionResult> = permissionStateMutable

    /**
     * Holds no value until onPermissionGranted, so poiDistance and nearbyPois emit nothing before
     * then. A granted location that is null makes both emit null.
     */
    private val userLocation = MutableLiveData<Location?>()

    val poiDistance: LiveData<Float?> = userLocation.switchMap { location ->
        poi.switchMap { poi -> liveData { emit(location?.let { poi.location?.distanceTo(it) }) } }
    }

    val nearbyPois: LiveData<List<PoiWithCategories>?> = userLocation.switchMap { location ->
        poi.switchMap { poi ->
            liveData {
                val poiLocation = poi.location
                // With both locations known, the result is the repository's premium POIs near
                // them, minus this POI's own id. Either location missing gives null, not an empty
                // list.
                emit(if (location == null || poiLocation == null) null else poiRepository.getNearbyPremiumPois(poiLocation, location).filter { it.id != poiId })
            }
        }
    }

    private val language
        get() = DeviceLocaleKt.deviceLanguageOrDefault(appConfig.supportedLanguages)

    /** Remembers where the profile was opened from; reported once the POI is loaded. */
    fun submitReport(origin: String?) {
        this.origin = origin
    }

    /**
     * Falls back to the map origin when submitReport was never called or was given null.
     */
    private fun trackShown(poi: PoiWithCategories) {
        if (!originTracked) {
            originTracked = true
            tracker.trackBelnoTraShown(origin ?: NavOrigin.MAP.value, poi, language)
            buildSharingLink(poi)
        }
    }

    private fun buildSharingLink(poi: PoiWithCategories) {
        // With dynamic links off, dynamicSharingLink stays null and shareInvitation does nothing.
        if (!appConfig.isDynamicLinkEnabled) return
        viewModelScope.launch {
            // Missing parts get empty defaults instead of stopping the link: no image gives
            // Uri.EMPTY, no name or English details gives an empty string, and no host gives an
            // empty host. A null generated link leaves the sharing link null.
            val image = poi.pointOfInterest.sizedImageUrl()?.let { Uri.parse(it) } ?: Uri.EMPTY
            val tags = DynamicLinkGenerator.buildSocialMetaTags(poi.name ?: "", poi.pointOfInterest.detailsEn() ?: "", image)
            val link = DynamicLinkGenerator.generateDynamicLink(appConfig.dynamicLinkHost ?: "", poiId, tags)
            dynamicSharingLinkMutable.value = link?.let { DynamicLinkGenerator.shortDynamicLink(it) }
        }
    }

    fun selectTab(position: Int) {
        selectedTabMutable.value = Event2(position)
    }

    // Tab shown, by the kind of tab (see ProfileActivity.trackPage).
    fun trackBookingClick() = tracker.trackDetailsShown(poi.value, language)

    fun trackDealClick() = tracker.trackBookingShown(poi.value, language)

    fun trackCallClick() = tracker.trackCommentsShown(poi.value, language)

    fun trackWebsiteClick() = tracker.trackTripAdvisorShown(poi.value, language)

    private fun navigate(destination: IntentDestination) {
        navigationIntentsMutable.value = Event2(destination)
    }

    fun openDirections() {
        // Does nothing until the POI and its location are loaded, and directions are tracked only
        // when they actually open.
        val poi = poi.value ?: return
        val location = poi.location ?: return
        tracker.trackDirections(poi)
        navigate(SystemIntents.INSTANCE.viewUri(UriUtils.buildGeoUri(location.latitude, location.longitude, poi.name)))
    }

    fun shareInvitation(text: String) {
        // Does nothing while the link is still being built, was never built, or came back null.
        val link = dynamicSharingLink.value ?: return
        tracker.trackPoiEvent(poi.value)
        inviteMutable.value = Event2(SystemIntents.INSTANCE.shareText("$text $link"))
    }

    fun toggleFavourite() {
        val poi = poi.value ?: return
        // Uses the favourite state the POI had when tapped, then reloads it through refreshTrigger
        // so that poi, and every chain built on it, re-emits with the new state.
        viewModelScope.launch {
            if (poi.isFavourite) {
                poiRepository.removeFavouire(poiId)
                tracker.trackUnfavourite(poi)
            } else {
                poiRepository.addFavouire(poiId)
                tracker.trackFavourite(poi)
            }
            refreshTrigger.value = Unit
        }
    }

    fun addPhoto() {
        navigate(ActivityRoutes.INSTANCE.addContentFlow(UserInputPoi(poiId = poiId), AddContentFlowActivity.PHOTO_POI_TYPE))
    }

    /** The booking site of the POI, through the server's redirect. */
    fun openBooking() {
        poi.value?.let { tracker.trackBookingClicked(it) }
        // Locale.ROOT keeps any numbers in the URL in plain digits whatever the device locale, and
        // Uri.encode escapes the user agent. Only poiId is needed, so this opens before the POI
        // loads, just untracked.
        val url = String.format(Locale.ROOT, ApiUrls.poiBookingRedirectUrl(), Uri.encode(appConfig.userAgent), poiId, appPreferences.accountId)
        navigate(SystemIntents.INSTANCE.viewUrl(url))
    }

    /** Events and articles of the POI, in the explore feed's POI page. */
    fun loadEvents() {
        // Needs the loaded POI's coordinates for the feed URL; without them nothing opens.
        val poi = poi.value ?: return
        val location = poi.location ?: return
        val url = ApiUrls.buildExploreFeedUrl(appPreferences.accountId, poiId, location.latitude, location.longitude, Uri.encode(appConfig.userAgent))
        navigate(ActivityRoutes.INSTANCE.genericWebView(url))
    }

    fun playIntroVideo() {
        poi.value?.pointOfInterest?.profileVideoUrl()?.let { navigate(SystemIntents.INSTANCE.viewUri(UriUtils.buildHttpUri(it))) }
    }

    fun openProfile(dealCount: Int, firstDealId: Long) {
        // Exactly one deal opens that deal directly, for example dealCount 1 with firstDealId. A
        // count of 0, or 2 and more, opens the POI's deal list.
        navigate(if (dealCount == 1) ActivityRoutes.INSTANCE.deal(firstDealId, NavOrigin.PROFILE) else ActivityRoutes.INSTANCE.poiDealList(poiId))
    }

    /**
     * This poiId parameter shadows the property, so it opens another POI's profile, marked as
     * coming from a competitor.
     */
    fun openCompetitor(poiId: Long) {
        navigate(ActivityRoutes.INSTANCE.profile(poiId, NavOrigin.COMPETITOR, null))
    }

    fun openStore() {
        navigate(SystemIntents.INSTANCE.appDetailsSettings(appConfig.packageName))
    }

    fun sendListingFeedback(name: String?, id: Long) {
        // The subject is the name followed by the id in parentheses, and a null name is written as
        // the text null.
        navigate(SystemIntents.INSTANCE.email(appConfig.feedbackEmail, "$name ($id)", null))
    }

    fun callPoi(phone: String) {
        // Tracking needs the loaded POI, but the dialer opens regardless, as openWebsite and
        // openSocial also do.
        poi.value?.let { tracker.trackProfileCall(it) }
        navigate(SystemIntents.INSTANCE.dialPhone(phone))
    }

    fun sendSms(number: String) = navigate(SystemIntents.INSTANCE.sms(number))

    fun sendEmail(address: String) = navigate(SystemIntents.INSTANCE.email(address, null, null))

    fun openWebsite(url: String) {
        poi.value?.let { tracker.trackProfileWeblink(it) }
        navigate(SystemIntents.INSTANCE.viewUri(UriUtils.buildHttpUri(url)))
    }

    fun shareToTwitter(url: String) = openSocial(url, "twitter")

    fun shareToFacebook(url: String) = openSocial(url, "facebook")

    fun shareToInstagram(url: String) = openSocial(url, "instagram")

    private fun openSocial(url: String, provider: String) {
        poi.value?.let { tracker.trackSocialShare(it, provider) }
        navigate(SystemIntents.INSTANCE.viewUri(UriUtils.buildHttpUri(url)))
    }

    fun onPermissionGranted(location: LocationModel) {
        // The state is set before the location, so observers of permissionState see GRANTED before
        // distance and nearby POIs start loading.
        permissionStateMutable.value = PermissionResult.GRANTED
        userLocation.value = location.originalLocation
    }

    fun onPermissionRationale() {
        permissionStateMutable.value = PermissionResult.RATIONALE
    }

    fun onPermissionDenied() {
        permissionStateMutable.value = PermissionResult.DENIED
    }

    /**
     * These ids are compared with the POI's main category id to choose which availability source
     * runs.
     */
    private companion object {
        /** Categories whose POIs report free spaces (both are driveway categories, see Category.isDriveway). */
        const val DRIVEWAY_CATEGORY = 205
        const val SMART_PARKING_CATEGORY = 208
    }
}

/*
 * Shows points of interest as markers on a Google map inside a parent fragment, driven by a view
 * model shared with that parent. The map arrives asynchronously in onMapReady, which sets the
 * camera, the listeners and all view-model observers; until then the nullable map field makes most
 * methods return early. Each time the camera idles, the visible bounding box goes to the view
 * model. Results come back through onMapStateChanged and are compared against three id-keyed
 * marker maps: new markers fade in, and stale ones are removed when the fade ends. Map type,
 * offline tiles, the selection highlight and the details sheet change in response to view-model
 * events.
 */
package nz.co.zenteto.app_component.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.gordonwong.materialsheetfab.MaterialSheetFab
import com.gordonwong.materialsheetfab.MaterialSheetFabEventListener
import java.util.concurrent.ConcurrentHashMap
import nz.co.zenteto.ApplicationComponent
import nz.co.zenteto.R
import nz.co.zenteto.app_component.map.offline.OfflineMapSettingsActivity
import nz.co.zenteto.core.util.viewBinding
import nz.co.zenteto.data_and_sync.entity.Category
import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest
import app.binding.MapScreenBinding
import nz.co.zenteto.location.model.LocationModel
import mapregion.BoundingBox
import component.MapComponent
import event.EventObserver
import map.region.RegionUtilsKt.toLatLng
import app.model.map.MapType
import app.model.map.MapsCameraPosition
import app.map.MarkerPin
import app.permissions.DealDetailsViewModel
import deals.model.PoiWithCategories
import map.display.MapSearchDisplayModel
import app.config.AppConfig
import app.config.AppPrefs
import app.offlinemap.TileProviderFactory
import app.map.viewmodel.MapViewModel
import app.map.viewmodel.SearchMode
import app.map.viewmodel.SearchViewModelFactory
import views.changeVisibility

class PoiMapFragment : Fragment(R.layout.fragment_map), OnMapReadyCallback,
    OnMapsSdkInitializedCallback {
    private val binding by viewBinding(MapScreenBinding::bind)

    /**
     * Camera restored from the instance-state bundle in onViewCreated; when set, onMapReady uses
     * it in preference to the view model's stored position.
     */
    private var savedCameraPosition: MapsCameraPosition? = null
    /**
     * Extra highlight marker drawn over the tapped POI marker; it is a separate marker, so
     * removing it leaves the POI marker in place.
     */
    private var selectedMarker: Marker? = null

    /**
     * Null until onMapReady; methods that need the map read it into a local and return early while
     * it is null.
     */
    private var map: GoogleMap? = null
    /**
     * Overlay holding offline tiles, set when the map switches to MAP_TYPE_NONE, which is how this
     * class marks offline mode.
     */
    private var tileOverlay: TileOverlay? = null

    /**
     * Assigned in onViewCreated before getMapAsync, so it is initialised before any observer
     * registered in onMapReady can reach switchToOfflineMap or addOfflineOverlay.
     */
    private lateinit var offlineMapManager: TileProviderFactory

    /**
     * Built on first use from the application reached through the parent fragment, so this
     * fragment must be hosted inside another fragment; requireParentFragment throws otherwise.
     */
    private val mapComponent: MapComponent by lazy {
        val application =
            requireParentFragment().requireActivity().application as ApplicationComponent
        MapComponent(application.categoryDirections)
    }

    private val mapSettings: AppConfig by lazy {
        mapComponent.appConfig()
    }

    /**
     * Scoped to the parent fragment, so this fragment and its parent share one MapViewModel
     * instance created by SearchViewModelFactory.
     */
    private val viewModel: MapViewModel by viewModels(
        { requireParentFragment() },
        factoryProducer = { SearchViewModelFactory(mapComponent) },
    )

    private val locationHelper: DealDetailsViewModel by lazy {
        mapComponent.locationHelper()
    }

    /**
     * Zoom at the last camera idle; onMapStateChanged compares the current zoom against it to
     * detect zooming out.
     */
    private var lastZoom = 6f
    /**
     * Maximum zoom allowed while offline tiles are shown; both onCameraIdle and switchToOfflineMap
     * animate back to it.
     */
    private var defaultZoom = 16f

    /**
     * Markers keyed by POI id. visibleMarkers are settled on the map, newMarkers were just added
     * and are fading in, and hiddenMarkers are settled markers queued for removal when the fade
     * finishes.
     */
    private val hiddenMarkers = ConcurrentHashMap<Long, Marker>()
    private val newMarkers = ConcurrentHashMap<Long, Marker>()
    private val visibleMarkers = ConcurrentHashMap<Long, Marker>()
    /**
     * Icon for the selection highlight; falls back to the yellow default marker when the blank
     * marker drawable cannot be loaded.
     */
    val defaultMarkerIcon: BitmapDescriptor by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.marker_blank)
            ?.let { MarkerPin.Companion.toBitmapDescriptor(it) }
            ?: BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW)
    }

    /**
     * Held as a field so poiSelectedEvents can run the same tap handling without a real tap.
     */
    private var markerClickListener = GoogleMap.OnMarkerClickListener { marker: Marker ->
        handleMarkerClick(marker)
    }

    private val cameraIdleListener = GoogleMap.OnCameraIdleListener {
        onCameraIdle()
    }

    /**
     * REFRESH makes the marker set match the given list exactly. UPDATE only adds missing markers
     * and drops those outside the visible region. Any other action value does nothing.
     */
    private fun refreshMarkers(pois: List<PoiWithCategories>?, action: Int) {
        val map = map ?: return

        when (action) {
            REFRESH -> addMarkers(pois)
            UPDATE -> {
                val region = map.projection.visibleRegion
                addVisibleMarkers(pois, region)
            }
        }
    }

    /**
     * Each POI without a settled marker gets a new marker in newMarkers. Settled markers outside
     * the visible bounds are queued in hiddenMarkers even if their POI is still in the list.
     * animateMarkersIn then fades in the new markers and removes the queued ones.
     */
    private fun addVisibleMarkers(
        pois: List<PoiWithCategories>?,
        region: VisibleRegion,
    ) {
        val map = map ?: return
        if (pois == null) return

        pois.forEach { poiWithCategory ->
            if (visibleMarkers[poiWithCategory.id] == null) {
                val option = createMarkerOptions(
                    poiWithCategory.pointOfInterest,
                    poiWithCategory.isOpenNow(mapComponent.appConfig().hasMobileBookings),
                    poiWithCategory.isFavourite
                )
                val marker = map.addMarker(option)

                if (marker != null) {
                    newMarkers.putIfAbsent(poiWithCategory.id, marker)
                }
            }
        }
        visibleMarkers.forEach { (id, marker) ->
            if (!region.latLngBounds.contains(marker.position)) {
                hiddenMarkers.putIfAbsent(id, marker)
            }
        }
        animateMarkersIn()
    }

    /**
     * Runs whenever the camera stops moving, including after animations started here.
     */
    private fun onCameraIdle() {
        val map = map ?: return

        val cameraPosition = map.cameraPosition
        // In offline mode zoom is capped. Stopping at 18 animates back to 16, and the idle that
        // follows at 16 is not above the cap, so this cannot loop.
        if (map.mapType == MAP_TYPE_NONE) {
            val zoom = cameraPosition.zoom
            if (zoom > defaultZoom) {
                val cameraAnimation = CameraUpdateFactory.zoomTo(defaultZoom)
                map.animateCamera(cameraAnimation)
            }
        }
        // Updated on every idle, so the zoom-out test in onMapStateChanged always compares against
        // the latest resting zoom.
        lastZoom = cameraPosition.zoom
        val newRegion = map.projection.visibleRegion.latLngBounds
        // Bounds are passed as south latitude, west longitude, north latitude, east longitude,
        // taken from the southwest and northeast corners.
        viewModel.setRegion(BoundingBox(newRegion.southwest.latitude, newRegion.southwest.longitude,
            newRegion.northeast.latitude, newRegion.northeast.longitude))
    }

    /**
     * When leaving offline mode without an overlay, the whole map is cleared, markers included.
     * With an overlay, only the overlay is removed and the markers stay. The new type is set in
     * every case.
     */
    private fun changeMapType(type: Int) {
        val map = map ?: return

        if (map.mapType == MAP_TYPE_NONE) {
            if (tileOverlay == null) {
                this.map?.clear()
            } else {
                tileOverlay?.remove()
            }
        }
        map.mapType = type
    }

    /**
     * In offline mode GoogleMap.clear would also drop the tile overlay, so markers are removed one
     * by one and the overlay is rebuilt. Otherwise clear removes every marker and overlay at once,
     * the selection highlight included.
     */
    private fun clearAllMarkers() {
        if (map != null && map!!.mapType == MAP_TYPE_NONE) {
            visibleMarkers.forEach { (_, marker) ->
                marker.remove()
            }
            addOfflineOverlay()
        } else {
            map?.clear()
        }
        visibleMarkers.clear()
    }

    /**
     * Wraps the POI fields, open state and favourite flag in a MarkerPin and converts it using the
     * context's resources; requireContext means the fragment must be attached.
     */
    private fun createMarkerOptions(
        poi: PointOfInterest,
        isOpen: Boolean,
        isFavourite: Boolean,
    ): MarkerOptions {
        val marker = MarkerPin(
            poi.id.toString(),
            poi.name,
            poi.iconId(),
            poi.latitude,
            poi.longitude,
            poi.isFlag,
            isOpen,
            isFavourite,
        )
        return marker.toMarkerOptions(requireContext().resources)
    }

    /**
     * Jumps without animation to city zoom (14) on each location update, but only once the map
     * exists.
     */
    private fun updateLocation(location: Location?) {
        if (location != null && map != null) {
            val latLng = LatLng(location.latitude, location.longitude)
            map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEVEL_CITY_VIEW))
        }
    }

    /**
     * Finds the POI id by matching the Google marker id among settled markers. A marker that is
     * not settled yet, such as one still fading in, falls back to its snippet parsed as a Long.
     * The result is null when neither works.
     */
    private fun getPoiIdForMarker(marker: Marker): Long? {
        var id = visibleMarkers.entries.find { it.value.id == marker.id }?.key
        if (id == null && marker.snippet != null) {
            id = marker.snippet!!.toLongOrNull()
        }
        return id
    }

    /**
     * Only markers with a snippet count as POI taps. The previous highlight is removed, so only
     * one exists. A new one with the default icon is placed at the tapped position, its z-index
     * raised by 0.1 so it draws above the POI marker. The highlight has no snippet, so tapping it
     * is consumed with no effect. Returning true suppresses the Maps SDK's default camera move and
     * info window.
     */
    private fun handleMarkerClick(marker: Marker): Boolean {
        if (marker.snippet != null) {
            selectedMarker?.remove()
            selectedMarker = map?.addMarker(
                MarkerOptions()
                    .position(marker.position)
                    .zIndex((marker.zIndex + BASE_Z_INDEX).toFloat())
                    .icon(defaultMarkerIcon)
            )
            viewModel.onPoiMarkerTapped(getPoiIdForMarker(marker))
        }
        return true
    }

    /**
     * Any category change, including to null, wipes the settled markers, the highlight and the
     * info sheet.
     */
    private fun onCategoryChanged(category: Category?) {
        clearAllMarkers()
        clearSelectedMarker()
    }

    /**
     * A search result, or any zoom out since the last idle, triggers a full REFRESH; otherwise
     * UPDATE only adds. For example, lastZoom 12 and a current zoom of 10 gives REFRESH, while
     * panning at zoom 12 gives UPDATE.
     */
    private fun onMapStateChanged(state: MapSearchDisplayModel) {
        val m = map
        if (m != null) {
            val zoom = m.cameraPosition.zoom < lastZoom
            if (zoom || state.searchState == SearchMode.SEARCH) {
                refreshMarkers(state.poiList, REFRESH)
            } else {
                refreshMarkers(state.poiList, UPDATE)
            }
        }
        // Runs even before the map exists; zoomToPois then has no effect because map is null.
        if (state.searchState == SearchMode.SEARCH) {
            zoomToPois(state.poiList)
        }
    }

    /**
     * Any tap on the map outside a marker closes the selection and the info sheet.
     */
    private fun onMapClick(latLng: LatLng?) {
        clearSelectedMarker()
    }

    private fun openCopyright(view: View) {
        val uri = Uri.parse("https://www.openstreetmap.org/copyright")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun requestLocation(view: View) {
        locationHelper.requestLocation()
    }

    /**
     * Removes any existing overlay before adding one backed by a fresh tile provider, so this
     * class keeps at most one overlay on the map.
     */
    private fun addOfflineOverlay() {
        val map = map ?: return

        val overlay = TileOverlayOptions()
        tileOverlay?.remove()
        tileOverlay = map
            .addTileOverlay(overlay.tileProvider(offlineMapManager.createTileProvider()))
    }

    private fun removeMarker(marker: Marker) {
        marker.remove()
    }

    /**
     * Fades all new markers from alpha 0 to 1 together over 500 ms. The bookkeeping waits for
     * onAnimationEnd, so hidden markers stay on screen until the new ones are fully visible.
     */
    @SuppressLint("Recycle")
    private fun animateMarkersIn() {
        val animations = mutableSetOf<Animator>()
        newMarkers.forEach { (_, marker) ->
            val animation = ObjectAnimator
                .ofFloat(marker, "alpha", 0f, 1f)
                .setDuration(ALPHA_ANIMATION_DURATION)
            animations.add(animation)
        }
        val animation = AnimatorSet()
        animation.playTogether(animations)
        animation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Hidden markers leave the map and visibleMarkers before the new ones are merged
                // in. Both pending maps are then emptied for the next round.
                hiddenMarkers.forEach { (id, marker) ->
                    removeMarker(marker)
                    visibleMarkers.remove(id)
                }
                visibleMarkers.putAll(newMarkers)
                newMarkers.clear()
                hiddenMarkers.clear()
            }
        })
        animation.start()
    }

    /**
     * Compares the list with the settled markers. With settled ids {1, 2, 3} and list ids {2, 4},
     * a marker for 4 goes into newMarkers and 1 and 3 go into hiddenMarkers; after the fade,
     * visibleMarkers holds {2, 4}. A null list changes nothing.
     */
    private fun addMarkers(list: List<PoiWithCategories>?) {
        val map = map ?: return

        val updatedMarkerIds = mutableListOf<Long>()
        if (list != null) {
            list.forEach { poiWithCategory ->
                if (visibleMarkers[poiWithCategory.id] == null) {
                    val option = createMarkerOptions(
                        poiWithCategory.pointOfInterest,
                        poiWithCategory.isOpenNow(mapComponent.appConfig().hasMobileBookings),
                        poiWithCategory.isFavourite
                    )
                    val marker = map.addMarker(option)

                    if (marker != null) {
                        newMarkers.putIfAbsent(poiWithCategory.id, marker)
                    }
                }
                updatedMarkerIds.add(poiWithCategory.id)
            }
            visibleMarkers.keys.forEach { markerId ->
                if (!updatedMarkerIds.contains(markerId)) {
                    hiddenMarkers.putIfAbsent(markerId, visibleMarkers[markerId]!!)
                }
            }
            animateMarkersIn()
        }
    }

    /**
     * Builds the map-type picker: a sheet FAB whose button shows the stored type's icon. Each
     * available type gets one text row that sends the chosen type to the view model and closes the
     * sheet.
     */
    private fun setupFab() {
        val sheetFab = MaterialSheetFab(
            binding.mapTypeButton,
            binding.fabSheet,
            binding.dimOverlay,
            ContextCompat.getColor(requireContext(), R.color.white),
            ContextCompat.getColor(requireContext(), R.color.white)
        )
        sheetFab.setEventListener(object : MaterialSheetFabEventListener() {
            override fun onShowSheet() {
                // Do nothing
            }

            override fun onHideSheet() {
                // Do nothing
            }
        })

        val context = requireContext()
        val currentType = MapType.Companion.create(context, AppPrefs.getMapType(requireContext()))
        binding.mapTypeButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                currentType.iconRes
            )
        )
        // MODULATE multiplies the drawable's colours by icon_dark, tinting the icon.
        binding.mapTypeButton.drawable.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.icon_dark
                ), BlendModeCompat.MODULATE
            )
        )

        val types = MapType.Companion.getTypes(requireContext())
        types.forEach { type ->
            val button = TextView(requireContext())
            // The single-argument setTextAppearance exists from API 23; older devices need the
            // overload that takes a context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                button.setTextAppearance(R.style.TextAppearance_MaterialSheetFab_Sheet_Item)
            } else {
                button.setTextAppearance(
                    requireContext(),
                    R.style.TextAppearance_MaterialSheetFab_Sheet_Item
                )
            }
            button.text = type.name
            button.typeface = ResourcesCompat.getFont(requireContext(), R.font.axiforma)
            button.setPadding(16, 8, 16, 8)
            button.gravity = Gravity.CENTER_VERTICAL
            button.setCompoundDrawablesWithIntrinsicBounds(type.iconRes, 0, 0, 0)
            button.compoundDrawables[0].setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.icon_dark
                    ), BlendModeCompat.MODULATE
                )
            )
            // The tag holds the type's string form and is read back with MapType.Type.valueOf on
            // click, so it has to match the enum constant's name.
            button.tag = type.type.toString()
            button.setOnClickListener { view ->
                viewModel.changeMapType(
                    MapType.Companion.create(requireContext(), MapType.Type.valueOf(view.tag as String))
                )
                sheetFab.hideSheet()
            }
            binding.fabSheetContent.addView(button)
        }
    }

    /**
     * Anchored to the parent of the binding root; the action goes to the view model's
     * openSettings.
     */
    private fun showLocationPermissionDenied() {
        Snackbar
            .make(binding.root.parent as View, R.string.location_permission_denied, Snackbar.LENGTH_LONG)
            .setAction(R.string.settings) {
                openLocationSettings(it)
            }.show()
    }

    private fun openLocationSettings(view: View) {
        viewModel.openSettings()
    }

    /**
     * The No button only dismisses; Yes opens OfflineMapSettingsActivity and then dismisses.
     */
    private fun showOfflineDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext()).apply {
            setMessage(R.string.offline_map_alert)
            setTitle(R.string.offline_map)
        }
        val alertDialog = builder.create()
        alertDialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            resources.getString(R.string.no),
            ::dismissDialog
        )
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            resources.getString(R.string.yes),
            ::openOfflineSettings
        )
        alertDialog.show()
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    private fun openOfflineSettings(di: DialogInterface, i: Int) {
        startActivity(Intent(requireContext(), OfflineMapSettingsActivity::class.java))
        di.dismiss()
    }

    private fun switchToOfflineMap() {
        val map = map ?: return

        if (map.mapType != MAP_TYPE_NONE) {
            binding.copyrightText.visibility = View.VISIBLE
            map.mapType = MAP_TYPE_NONE
            val overlay = TileOverlayOptions()
            tileOverlay = map.addTileOverlay(
                overlay.tileProvider(
                    offlineMapManager.createTileProvider()
                )
            )

            val zoom = map.cameraPosition.zoom
            if (zoom > defaultZoom) {
                val cameraAnimation = CameraUpdateFactory.zoomTo(defaultZoom)
                map.animateCamera(cameraAnimation)
            }
        }
    }

    /**
     * Animates to the smallest bounds containing every result, with 100 pixels of padding; an
     * empty list leaves the camera where it is.
     */
    private fun zoomToPois(list: List<PoiWithCategories>) {
        if (list.isEmpty()) return

        val builder = LatLngBounds.Builder()
        list.forEach { result ->
            builder.include(LatLng(result.pointOfInterest.latitude, result.pointOfInterest.longitude))
        }
        val bounds = builder.build()
        val padding = 100
        val cameraAnimation = CameraUpdateFactory.newLatLngBounds(bounds, padding)
        map?.animateCamera(cameraAnimation)
    }

    /**
     * Removes the highlight marker and hides the info sheet; with no selection it only hides the
     * sheet.
     */
    fun clearSelectedMarker() {
        selectedMarker?.remove()
        selectedMarker = null
        binding.markerInfoSheet.changeVisibility(View.GONE)
    }

    /**
     * Starts the Maps SDK with the latest renderer before onViewCreated creates the MapView. Of
     * the four location callbacks, the first sends each location to the view model and recentres
     * the map. The second asks for a location again, and the fourth shows the permission-denied
     * snackbar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MapsInitializer.initialize(requireContext(), MapsInitializer.Renderer.LATEST, this)
        locationHelper.register(this,
            { location: Location? ->
                viewModel.setLocation(LocationModel(location))
                updateLocation(location)
            },
            { locationHelper.requestLocation() },
            { },
            { showLocationPermissionDenied() })
    }

    /**
     * Drops all markers and bookkeeping. Any exception from MapView.onDestroy is ignored, so
     * super.onDestroy still runs.
     */
    override fun onDestroy() {
        map?.clear()
        visibleMarkers.clear()
        newMarkers.clear()
        hiddenMarkers.clear()
        try {
            binding.mapView.onDestroy()
        } catch (ignored: Exception) {
        }
        super.onDestroy()
    }

    /**
     * A MapView needs its host's lifecycle calls forwarded to it, which this method and the other
     * overrides do.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        // onMapReady can arrive after the fragment is detached; this guard stops the
        // requireContext and viewLifecycleOwner calls below.
        if (!isAdded) return

        // Zoom gestures stay on. Rotation, tilt, compass, toolbar, zoom buttons and the built-in
        // location button are all off.
        googleMap.uiSettings.apply {
            isZoomGesturesEnabled = true
            isMyLocationButtonEnabled = false
            isZoomControlsEnabled = false
            isRotateGesturesEnabled = false
            isCompassEnabled = false
            isTiltGesturesEnabled = false
            isMapToolbarEnabled = false
        }
        googleMap.setPadding(0, 0, 0, 8)
        googleMap.setOnCameraIdleListener(cameraIdleListener)
        googleMap.setOnMarkerClickListener(markerClickListener)
        googleMap.setOnMapClickListener { onMapClick(it) }

        // The my-location layer follows the current permission; map is assigned only after this
        // check.
        locationHelper.checkLocationPermission(requireContext(),
            { googleMap.isMyLocationEnabled = true },
            { googleMap.isMyLocationEnabled = false }
        )
        map = googleMap
        // Camera priority is the saved instance state first, then the view model's stored
        // position. If the view model reports the map has not moved, the last known device
        // location at zoom 6 is applied on top.
        if (savedCameraPosition != null) {
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    savedCameraPosition!!.target,
                    savedCameraPosition!!.zoom
                )
            )
        } else {
            val position = viewModel.getMapPosition()
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position.target, position.zoom))
            if (!viewModel.hasMapMoved()) {
                locationHelper.getLastLocation(requireContext()) { location: Location? ->
                    if (location != null) {
                        googleMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                toLatLng(location),
                                ZOOM_LEVEL_CAMERA_MOVE
                            )
                        )
                    }
                }
            }
        }

        // viewLifecycleOwner throws IllegalStateException when the fragment has no view; catching
        // it skips registering the remaining observers.
        try {
            viewModel.selectedCategory.observe(viewLifecycleOwner) { category ->
                onCategoryChanged(category)
            }
            viewModel.getSearchResults().observe(viewLifecycleOwner) { state ->
                onMapStateChanged(state)
            }
            viewModel.poiSelectedEvents.observe(viewLifecycleOwner,
                EventObserver { poi: PointOfInterest ->
                    visibleMarkers[poi.id]?.let { markerClickListener.onMarkerClick(it) }
                })
            viewModel.clearSearchEvents.observe(viewLifecycleOwner,
                EventObserver { clearAllMarkers() })
            viewModel.mapTypeEvents.observe(viewLifecycleOwner, EventObserver { it ->
                when (it.type) {
                    MapType.Type.NORMAL -> {
                        changeMapType(GoogleMap.MAP_TYPE_NORMAL)
                        binding.copyrightText.visibility = View.GONE
                    }

                    MapType.Type.SATELLITE -> {
                        changeMapType(GoogleMap.MAP_TYPE_SATELLITE)
                        binding.copyrightText.visibility = View.GONE
                    }

                    MapType.Type.OFFLINE -> {
                        switchToOfflineMap()
                    }

                    else -> {}
                }
                binding.mapTypeButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        it.iconRes
                    )
                )
                binding.mapTypeButton.drawable.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(requireContext(), R.color.icon_dark),
                        BlendModeCompat.MODULATE
                    )
                )
            })
            viewModel.offlineUnavailableEvents.observe(viewLifecycleOwner, EventObserver {
                showOfflineDialog()
            })
            viewModel.poiDetailsEvents.observe(viewLifecycleOwner, EventObserver { poiWithDeals ->
                val markerInfo = binding.markerInfoSheet

                val poi = poiWithDeals.poi
                if (poi != null) {
                    markerInfo.setTitle(poi.name)
                    markerInfo.setPromoText(poi.pointOfInterest.promoText)
                    markerInfo.setImageUrl(poi.pointOfInterest.imageUrl)
                    markerInfo.setBookable(poi.pointOfInterest.hasMobileBooking(mapSettings.hasMobileBookings))

                    markerInfo.setOnMarkerInfoSheetClickListener {
                        viewModel.openPoi(poi.id)
                    }

                    poi.iconColor?.let { color ->
                        markerInfo.setIconColor(color)
                    }
                    // When the selected category is a deal category, its main category's major
                    // colour replaces the POI's own icon colour.
                    val isDeal = viewModel.selectedCategory.value?.isDeal() ?: false
                    if (isDeal) {
                        markerInfo.setIconColor(poi.categories?.mainCategory?.majorColor)
                    }

                    markerInfo.setIconResource(poi.pointOfInterest.iconId())
                }
                val deals = poiWithDeals.deals
                // Deal text replaces the POI promo text. A single deal shows its price followed by
                // the deal label; several use the deals_from format with the first deal's price.
                if (deals.isNotEmpty()) {
                    val promoText = if (deals.size == 1) {
                        "${deals[0].price} ${getString(R.string.deal)}"
                    } else {
                        String.format(getString(R.string.deals_from), deals[0].price)
                    }
                    markerInfo.setPromoText(promoText)
                }
                // The sheet is shown even when poi is null.
                markerInfo.changeVisibility(View.VISIBLE)
            })
        } catch (ignored: IllegalStateException) {
        }
    }

    /**
     * Stores the camera in the view model so onMapReady can restore it when the view is recreated
     * without saved state.
     */
    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
        map?.let {
            val target = it.cameraPosition.target
            val zoom = it.cameraPosition.zoom
            viewModel.setMapPosition(MapsCameraPosition(target, zoom))
        }
    }

    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        // Permission may have changed while paused, so the my-location layer is re-evaluated on
        // each resume.
        map?.let { map ->
            locationHelper.checkLocationPermission(requireContext(), { map.isMyLocationEnabled = true }) {
                map.isMyLocationEnabled = false
            }
        }
        locationHelper.getLastLocation(requireContext()) { location ->
            viewModel.setLocation(LocationModel(location))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        map?.let {
            val position = MapsCameraPosition(it.cameraPosition.target, it.cameraPosition.zoom)
            // The key must match the one read back in onViewCreated.
            outState.putParcelable("cameraPosition", position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.let {
            savedCameraPosition = it.getParcelable("cameraPosition")
        }

        offlineMapManager = mapComponent.offlineMapManager()

        setupFab()
        binding.copyrightText.setOnClickListener(::openCopyright)
        binding.focusUserLocationButton.setOnClickListener(::requestLocation)

        viewModel.trackScreen()

        // The MapView must receive onCreate before getMapAsync; onMapReady is then called back on
        // this fragment.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(this)
    }

    /**
     * Required by the callback interface passed to MapsInitializer; the renderer value is not
     * used.
     */
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) = Unit

    /**
     * REFRESH and UPDATE select the refreshMarkers mode, and BASE_Z_INDEX lifts the highlight
     * above its POI marker.
     */
    companion object {
        private const val REFRESH = 0
        private const val UPDATE = 1

        private const val ZOOM_LEVEL_CITY_VIEW = 14F
        private const val ZOOM_LEVEL_CAMERA_MOVE = 6F
        private const val BASE_Z_INDEX = 0.1

        private const val MAP_TYPE_NONE = GoogleMap.MAP_TYPE_NONE

        private const val ALPHA_ANIMATION_DURATION = 500L
    }
}

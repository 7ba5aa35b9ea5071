/*
 * Lets the user set a place's position by panning a map: on capture, the centre of the visible
 * region is written into the content's latitude and longitude and passed to saveAndContinue. The
 * MapView is forwarded the fragment's lifecycle calls. The GoogleMap arrives later in onMapReady,
 * so map stays null until then. The camera position is kept in saved state under "cameraPosition"
 * so it can be restored when the fragment is recreated.
 */
package addpoi

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ToggleButton

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

import map.region.RegionUtilsKt

import nz.co.zenteto.R
import nz.co.zenteto.data_and_sync.entity.userinput.UserInputPoi

import ui.addcontent.AddContentFragment

class AddPoiLocationFragment : AddContentFragment(), OnMapReadyCallback {

    private lateinit var mapView: MapView
    private var map: GoogleMap? = null
    private var cameraPosition: CameraPosition? = null
    private var poi = UserInputPoi()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the renderer is chosen before onCreateView creates the MapView.
        MapsInitializer.initialize(requireContext(), MapsInitializer.Renderer.LATEST, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.add_poi_location, container, false)

        // The restored position is read before getMapAsync, so onMapReady can find it in
        // cameraPosition.
        savedInstanceState?.let {
            cameraPosition = it.getParcelable("cameraPosition")
        }

        // Throws if the content is not a UserInputPoi.
        poi = content as UserInputPoi

        mapView = v.findViewById(R.id.map)
        // The MapView must get onCreate with the saved state before getMapAsync is called.
        mapView!!.onCreate(savedInstanceState)
        mapView!!.getMapAsync(this)

        val btn = v.findViewById<Button>(R.id.buttonCaptureLocation)
        // Only when inputText equals "problem" does the button show the submit string; otherwise
        // it keeps the layout's label.
        if (inputText == "problem"){
            btn.setText(btn.resources.getString(R.string.submit))
        }
        btn.setOnClickListener{onCaptureClick(it)}

        v.findViewById<ToggleButton>(R.id.tbMapType).setOnCheckedChangeListener{ compoundButton, checked ->
            onMapTypeToggled(compoundButton, checked)
        }

        return v
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If the map is not ready yet, null is saved, and on recreation onMapReady falls back to
        // the default location.
        outState.putParcelable("cameraPosition", map?.cameraPosition)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        val uiSettings = map.getUiSettings()
        uiSettings.setZoomGesturesEnabled(true)
        uiSettings.setZoomControlsEnabled(false)
        uiSettings.setRotateGesturesEnabled(false)
        uiSettings.setCompassEnabled(false)

        this.map = map

        val update: CameraUpdate
        // A restored position takes precedence, so rotation or recreation keeps the user's view
        // instead of jumping back to the default.
        if (cameraPosition != null) {
            // Restore the saved camera position
            update = CameraUpdateFactory.newCameraPosition(cameraPosition!!)
        } else {
            // Move camera to the default location
            val defaultLocation = LatLng(-29.708603544902978, 145.64901385456324)

            // Used on a first show with no saved state, at zoom level 3.
            update = CameraUpdateFactory.newLatLngZoom(defaultLocation, 3.0f)
        }

        map.moveCamera(update)
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        mapView?.onResume()
        super.onResume()
    }

    private fun onCaptureClick(v: View){
        // Clicks before onMapReady do nothing, so no position is saved and the flow does not
        // continue.
        if (map != null) {
            val visibleRegion = map!!.getProjection().getVisibleRegion()
            val location = RegionUtilsKt.toCenterLocation(visibleRegion)
            // The centre of the visible region is the place's position.
            poi.latitude = location.latitude
            poi.longitude = location.longitude

            saveAndContinue(poi)

        }
    }

    private fun onMapTypeToggled(buttonView: CompoundButton, isChecked: Boolean){
        // Toggles before the map is ready are ignored.
        if(map != null){
            map!!.mapType =  if (isChecked) GoogleMap.MAP_TYPE_SATELLITE else GoogleMap.MAP_TYPE_NORMAL
        }
    }
}

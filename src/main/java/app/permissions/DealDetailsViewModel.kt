/*
 * Keeps the fragment, the permission launcher and the callbacks set by register, which every later
 * fragment-based call depends on: before register, those methods return without doing anything and
 * the launcher calls are skipped. Permission results and the check methods converge on
 * getLastLocation, which picks the newest last-known fix among the enabled providers.
 * addForegroundLocationUpdates instead streams updates and removes its listener when the
 * registered fragment is destroyed. The overloads that take a Context work without register and
 * ignore the stored callbacks.
 */
package app.permissions

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Location permission and location for one screen: asks for the permission through the
 * fragment it is registered with, and reads the device location from the platform location
 * providers. (The app names this helper DealDetailsViewModel; it is no view model.)
 */
class DealDetailsViewModel {

    private var fragment: Fragment? = null
    private var launcher: ActivityResultLauncher<Array<String>>? = null
    /**
     * No-ops until register replaces them.
     */
    private var onLocation: (Location?) -> Unit = {}
    private var onFailure: () -> Unit = {}
    private var onRationale: () -> Unit = {}

    /**
     * Must run before the fragment is started (onCreate). When a location permission was granted,
     * [onGranted] gets the location; otherwise, when a permission asked for was refused, [onDenied]
     * gets the answer.
     */
    fun register(
        fragment: Fragment,
        onGranted: (Location?) -> Unit,
        onRefused: () -> Unit,
        onRationale: () -> Unit,
        onDenied: (Map<String, Boolean>) -> Unit,
    ) {
        this.fragment = fragment
        this.onLocation = onGranted
        this.onFailure = onRefused
        this.onRationale = onRationale
        // registerForActivityResult throws once the fragment has reached STARTED, which is why
        // register must run in onCreate. Either location permission is enough: fine refused with
        // coarse granted still fetches a location. An empty result runs no callback at all.
        launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                result[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
                // Reads the stored callback when the result arrives, so a later register call's
                // onGranted is the one used, while onDenied stays the one captured here.
                getLastLocation(fragment.requireContext(), this.onLocation)
            } else if (result.containsValue(false)) {
                onDenied(result)
            }
        }
    }

    /**
     * With the permission, delivers the location; without it, the rationale callback when the
     * system advises explaining the request first, the refused callback otherwise.
     */
    fun checkLocationPermission() {
        val fragment = fragment ?: return
        when {
            hasLocationPermission(fragment.requireContext()) -> getLastLocation(fragment.requireContext(), onLocation)
            // Only the fine permission is asked about for the rationale, although either
            // permission grants access.
            fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) -> onRationale()
            else -> onFailure()
        }
    }

    fun checkLocationPermission(context: Context, onGranted: () -> Unit, onDenied: () -> Unit) {
        // Works from any context and does not need register.
        if (hasLocationPermission(context)) onGranted() else onDenied()
    }

    /** Before Android 10 the foreground permission covers the background too. */
    fun checkBackgroundLocationPermission(onGranted: () -> Unit, onDenied: () -> Unit) {
        val context = fragment?.context ?: return
        val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextPermissionKt.isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            hasLocationPermission(context)
        }
        if (granted) onGranted() else onDenied()
    }

    fun requestPermission() {
        launcher?.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    fun requestLocationPermission() {
        requestPermission()
    }

    fun requestBackgroundLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Below Android 10 nothing is launched and no callback runs. The result comes back
            // through the register callback, where a background-only result has neither foreground
            // key: a grant runs no callback, and a refusal goes to onDenied.
            launcher?.launch(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
        }
    }

    /** Delivers the location when permitted, asks for the permission otherwise. */
    fun requestLocation() {
        val context = fragment?.context ?: return
        // Without the permission this only asks for it; the location then arrives through the
        // register result callback.
        if (hasLocationPermission(context)) getLastLocation(context, onLocation) else requestPermission()
    }

    /** Without the permission, or without any known location, [onFailure] runs. */
    fun requestLocation(context: Context, onResult: (Location?) -> Unit, onFailure: () -> Unit) {
        if (!hasLocationPermission(context)) {
            onFailure()
            return
        }
        // Unlike the no-argument overload, a null location is turned into onFailure here, so
        // onResult only ever receives a non-null Location.
        getLastLocation(context) { location -> if (location != null) onResult(location) else onFailure() }
    }

    /** The most recent fix of the enabled providers, or null (also without the permission). */
    @SuppressLint("MissingPermission")
    fun getLastLocation(context: Context, onResult: (Location?) -> Unit) {
        // The permission is checked again because the method is public, and getLastKnownLocation
        // throws SecurityException without it.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (manager == null || !hasLocationPermission(context)) {
            onResult(null)
            return
        }
        // Only enabled providers are asked, providers with no cached fix are dropped, and the fix
        // with the largest time wins. Example: a gps fix with time 1000 and a network fix with
        // time 4000 give the network fix, whatever their accuracy. No fix at all gives null.
        val location = manager.getProviders(true)
            .mapNotNull { provider -> manager.getLastKnownLocation(provider) }
            .maxByOrNull { it.time }
        onResult(location)
    }

    /**
     * Passes every new location to [onLocation] until the registered fragment is destroyed; without the permission or a
     * provider, [onUnavailable] runs once instead.
     */
    @SuppressLint("MissingPermission")
    fun addForegroundLocationUpdates(context: Context, onLocation: (Location) -> Unit, onUnavailable: () -> Unit = {}) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val providers = manager?.getProviders(true).orEmpty()
        // providers is empty when the manager is null, so this check also covers a missing
        // service.
        if (manager == null || providers.isEmpty() || !hasLocationPermission(context)) {
            onUnavailable()
            return
        }
        // One listener serves all providers, so a single removeUpdates stops them all; fixes from
        // several providers can reach onLocation interleaved.
        val listener = LocationListener { location -> onLocation(location) }
        // The 60 s minimum interval and 50 m minimum distance apply per provider; delivery on the
        // main looper means onLocation runs on the main thread.
        providers.forEach { provider ->
            manager.requestLocationUpdates(provider, UPDATE_INTERVAL_MILLIS, UPDATE_DISTANCE_METRES, listener, Looper.getMainLooper())
        }
        // Each call adds another listener and observer, so repeated calls give repeated deliveries
        // until destroy. With no fragment registered, nothing here removes the listener.
        fragment?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                manager.removeUpdates(listener)
            }
        })
    }

    private fun hasLocationPermission(context: Context) = ContextPermissionKt.hasPermissions(
        context, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))

    private companion object {
        const val UPDATE_INTERVAL_MILLIS = 60_000L
        const val UPDATE_DISTANCE_METRES = 50f
    }
}

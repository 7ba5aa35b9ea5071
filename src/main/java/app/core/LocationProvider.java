/*
 * Supplies snapshots of the device's last known location, read from the passive or network
 * provider. The constructor hands the state store a listener that refreshes the location whenever
 * a state change reports FOREGROUND. A refresh sends a new LocationSnapshot through o(). Each
 * observer added through p() also gets its own snapshot from a task passed to h(). Both paths
 * share lastLocation, which only ever changes to a non-null value.
 */
package app.core;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationManager;

import com.flurry.sdk.a2_2;
import com.flurry.sdk.b2_2;
import com.flurry.sdk.z1_2;

public final class LocationProvider extends z1_2<LocationSnapshot> {
    /**
     * When false, no lookup is made and snapshots repeat the last stored location.
     */
    public boolean enabled;
    protected FrameObserver<StateChangeEvent> listener;
    private b2_2 sessionManager;
    private boolean locationAvailable;
    private Location lastLocation;


    public LocationProvider(b2_2 stateStore) {
        super("LocationProvider");
        this.enabled = true;
        this.locationAvailable = false;
        this.listener = new FrameObserver() {
            @Override
            public final void onEvent(Object stateChangeEvent) {
                if (((StateChangeEvent) stateChangeEvent).state == a2_2.FOREGROUND) {
                    LocationProvider.this.updateLocation();
                }

            }
        };
        this.sessionManager = stateStore;
        this.sessionManager.p(this.listener);
    }

    @SuppressLint({"MissingPermission"})
    private Location getBestLastLocation() {
        // When disabled, locationAvailable keeps whatever value the previous lookup left.
        if (this.enabled) {
            String provider;
            if (!LocationAvailability.isPassiveProviderEnabled() && !LocationAvailability.isNetworkProviderEnabled()) {
                this.locationAvailable = false;
                return null;
            } else {
                // Passive is preferred whenever it is enabled; network is used only when passive
                // is off.
                if (LocationAvailability.isPassiveProviderEnabled()) {
                    provider = "passive";
                } else {
                    provider = "network";
                }

                this.locationAvailable = true;
                LocationManager locationManager = (LocationManager) ContextHolder.getInstance().getSystemService("location");
                // A missing LocationManager gives null, which callers treat like no fix and so
                // keep the previous location.
                return locationManager != null ? locationManager.getLastKnownLocation(provider) : null;
            }
        } else {
            return null;
        }
    }

    public final void updateLocation() {
        Location location = this.getBestLastLocation();
        if (location != null) {
            this.lastLocation = location;
        }

        // enabled fills the snapshot's serviceEnabled parameter and locationAvailable fills its
        // permissionGranted parameter.
        this.o(new LocationSnapshot(this.enabled, this.locationAvailable, this.lastLocation));
    }

    @Override
    public final void p(final FrameObserver<LocationSnapshot> observer) {
        super.p(observer);
        this.h(new BackgroundTask() {
            @Override
            public final void execute() {
                Location location = LocationProvider.this.getBestLastLocation();
                if (location != null) {
                    LocationProvider.this.lastLocation = location;
                }

                observer.onEvent(new LocationSnapshot(LocationProvider.this.enabled, LocationProvider.this.locationAvailable, LocationProvider.this.lastLocation));
            }
        });
    }
}

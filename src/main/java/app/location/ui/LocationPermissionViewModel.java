/*
 * Holds the location-permission state and the last granted location as LiveData for the UI to
 * observe. The state starts at RATIONALE; requestRationale, denyPermission and grantPermission
 * move it, and only grantPermission also publishes a location.
 */
package app.location.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import nz.co.zenteto.location.model.LocationModel;

import app.permissions.PermissionResult;

public final class LocationPermissionViewModel extends ViewModel {
    private final MutableLiveData<LocationModel> locationLiveData = new MutableLiveData<>();
    private MutableLiveData<PermissionResult> permissionState = new MutableLiveData<>(PermissionResult.RATIONALE);

    public final MutableLiveData<LocationModel> getLocationData() {
        return this.locationLiveData;
    }

    public final MutableLiveData<PermissionResult> getPermissionState() {
        return this.permissionState;
    }

    public final void denyPermission() {
        this.permissionState.setValue(PermissionResult.DENIED);
    }

    public final void grantPermission(LocationModel locationModel) {
        Intrinsics.checkNotNullParameter(locationModel, "locationModel");
        // The location is set before the state becomes GRANTED, so an observer reacting to GRANTED
        // can already read the new location; setValue must be called on the main thread.
        this.locationLiveData.setValue(locationModel);
        this.permissionState.setValue(PermissionResult.GRANTED);
    }

    public final void requestRationale() {
        this.permissionState.setValue(PermissionResult.RATIONALE);
    }
}

// Stand-in for the Google Maps SDK (needs the Play services app, not on these machines): told which
// renderer MapsInitializer chose.
package com.google.android.gms.maps;

public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}

// Stand-in for the Google Maps SDK (needs the Play services app, not on these machines): told when
// the map of a MapView can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}

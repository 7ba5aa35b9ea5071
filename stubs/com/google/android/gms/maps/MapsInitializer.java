// Stand-in for the Google Maps SDK (needs the Play services app, not on these machines): there is no
// renderer to load here; initialize reports the one drawn by this stand-in's MapView (LEGACY).
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MapsInitializer {
    public enum Renderer { LEGACY, LATEST }

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context, Renderer preferredRenderer,
                                              OnMapsSdkInitializedCallback callback) {
        if (callback != null) {
            // The preferred renderer is ignored and LEGACY is always reported, where the SDK can
            // report LATEST.
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapsSdkInitialized(Renderer.LEGACY));
        }
        return 0;
    }
}

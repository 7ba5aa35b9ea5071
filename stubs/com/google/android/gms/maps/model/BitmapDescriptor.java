// Stand-in for the Google Maps SDK (needs the Play services app, not on these machines): the image
// a marker is drawn with.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;
    final int resourceId;
    final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }
}

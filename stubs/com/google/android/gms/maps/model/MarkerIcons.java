// Stand-in for the Google Maps SDK (needs the Play services app, not on these machines): reads the
// image a BitmapDescriptor holds and draws the plain pin used when it holds none.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class MarkerIcons {
    private MarkerIcons() {
    }

    public static Bitmap bitmap(BitmapDescriptor descriptor) {
        return descriptor.bitmap;
    }

    public static int resource(BitmapDescriptor descriptor) {
        return descriptor.resourceId;
    }

    public static float hue(BitmapDescriptor descriptor) {
        return descriptor.hue;
    }

    /** A round pin of the hue with a point at the bottom centre. */
    public static Bitmap pin(float hue, float density) {
        int size = Math.max(8, Math.round(24 * density));
        Bitmap bitmap = Bitmap.createBitmap(size, size + size / 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.HSVToColor(new float[]{hue, 0.9f, 0.9f}));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        canvas.drawRect(size / 2f - size / 8f, size / 2f, size / 2f + size / 8f, size + size / 2f, paint);
        return bitmap;
    }
}

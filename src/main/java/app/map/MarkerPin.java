/*
 * Describes one map point as an immutable value and turns it into Google Maps marker options. The
 * icon starts from the category resource for iconId. When any of the deal, bookable or favourited
 * flags is set, the category bitmap is composited beneath an overlay picked by the combined flag
 * value; otherwise the plain resource is used. Equality and hashing cover every field, so two pins
 * are equal only when id, name, position, icon and all flags match.
 */
package app.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Objects;

import app.config.CategoryIcons;

public final class MarkerPin {
    public static final Companion Companion = new Companion();
    private final String id;
    private final String name;
    private final int iconId;
    private final double latitude;
    private final double longitude;
    private final boolean hasDeal;
    private final boolean isBookable;
    private final boolean isFavourited;

    public MarkerPin(String id, String name, int iconId, double latitude, double longitude, boolean hasDeal,
            boolean isBookable, boolean isFavourited) {
        this.id = id;
        this.name = name;
        this.iconId = iconId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.hasDeal = hasDeal;
        this.isBookable = isBookable;
        this.isFavourited = isFavourited;
    }

    /**
     * The pin id travels in the marker's snippet while the name becomes the title; alpha 0 leaves
     * the marker fully transparent as created.
     */
    public MarkerOptions toMarkerOptions(Resources resource) {
        return new MarkerOptions()
                .snippet(id)
                .position(new LatLng(latitude, longitude))
                .title(name)
                .alpha(0f)
                .icon(createIcon(iconId, resource));
    }

    private BitmapDescriptor createIcon(int markerIconId, Resources resource) {
        // With no flags set no compositing is needed, so the descriptor is built straight from the
        // category resource without decoding any bitmaps.
        if (iconVariantFlags() == 0x00) {
            return BitmapDescriptorFactory
                    .fromResource(CategoryIcons.getResourceId(markerIconId));
        }
        Bitmap bmpOriginal = BitmapFactory.decodeResource(resource, CategoryIcons.getResourceId(markerIconId));
        Bitmap bmp2 = BitmapFactory.decodeResource(resource, overlayIconResource());
        return overlayBitmaps(bmpOriginal, bmp2);
    }

    // Bit flags: 1 = deal, 2 = bookable, 4 = favourited
    private int iconVariantFlags() {
        // Each flag adds a distinct bit, so the result ranges from 0 to 7; for example a
        // favourited pin with a deal gives 1 + 4 = 5, and that value selects the overlay resource.
        int flags = 0x00;
        if (hasDeal) {
            flags += 0x01;
        }
        if (isBookable) {
            flags += 0x02;
        }

        if (isFavourited) {
            flags += 0x04;
        }

        return flags;
    }

    private int overlayIconResource() {
        return CategoryIcons.getOverlayResource(iconVariantFlags());
    }

    // Draws the icon centred at the bottom of the overlay and the overlay on top of it
    private BitmapDescriptor overlayBitmaps(Bitmap bitmap, Bitmap bitmap1) {
        // The output canvas takes the overlay's size and config. Example: a 60x80 overlay and a
        // 40x40 icon put the icon at x = (60 - 40) / 2 = 10, y = 80 - 40 = 40; an icon larger than
        // the overlay gets negative offsets and is clipped.
        Bitmap bmOverlay = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), bitmap1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        canvas.drawBitmap(bitmap, (bitmap1.getWidth() - bitmap.getWidth()) / 2,
                bitmap1.getHeight() - bitmap.getHeight(), null);
        // Drawn second, the overlay covers the icon wherever its own pixels are opaque.
        canvas.drawBitmap(bitmap1, new Matrix(), null);
        return BitmapDescriptorFactory.fromBitmap(bmOverlay);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarkerPin)) {
            return false;
        }
        MarkerPin pin = (MarkerPin) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with the Double.hashCode calls in hashCode.
        return Objects.equals(id, pin.id)
                && Objects.equals(name, pin.name)
                && iconId == pin.iconId
                && Double.compare(latitude, pin.latitude) == 0
                && Double.compare(longitude, pin.longitude) == 0
                && hasDeal == pin.hasDeal
                && isBookable == pin.isBookable
                && isFavourited == pin.isFavourited;
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = result * 31 + name.hashCode();
        result = result * 31 + iconId;
        result = result * 31 + Double.hashCode(latitude);
        result = result * 31 + Double.hashCode(longitude);
        result = result * 31 + (hasDeal ? 1 : 0);
        result = result * 31 + (isBookable ? 1 : 0);
        result = result * 31 + (isFavourited ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MarkerPin(id=" + id + ", name=" + name + ", iconId=" + iconId + ", latitude=" + latitude
                + ", longitude=" + longitude + ", hasDeal=" + hasDeal + ", isBookable=" + isBookable
                + ", isFavourited=" + isFavourited + ")";
    }

    public static final class Companion {
        private Companion() {}

        public static BitmapDescriptor toBitmapDescriptor(Drawable vectorDrawable) {
            // Bounds must be set before draw, otherwise the drawable draws into its default empty
            // bounds and the bitmap stays blank; a drawable without a positive intrinsic size
            // makes Bitmap.createBitmap throw IllegalArgumentException.
            vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            vectorDrawable.draw(canvas);
            return BitmapDescriptorFactory.fromBitmap(bitmap);
        }
    }
}

/*
 * Wraps a PointOfInterest together with its PoiCategoryGroup and a favourite flag, and serves it
 * as a weighted location and a deal-list item. The constructor copies the name, id, location,
 * priority and flag from the POI once, so those fields keep their construction-time values, while
 * categories and favourite stay mutable. The display name, icon colour, open state and nearby
 * check combine POI data with the category group. The parcel layout is the POI payload, a presence
 * int plus the group, and then the favourite int; CREATOR reads them in the same order.
 */
package deals.model;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import nz.co.zenteto.data_and_sync.entity.Category;
import nz.co.zenteto.data_and_sync.entity.poi.PointOfInterest;

import app.util.WeightedLocation;

import list.diff.DealListItem;



/**
 * A data class that represents a point of interest and all of its categories.
 */
public final class PoiWithCategories implements Parcelable, WeightedLocation, DealListItem {
    public static final Parcelable.Creator<PoiWithCategories> CREATOR = new Parcelable.Creator<PoiWithCategories>() {
        @Override
        public PoiWithCategories createFromParcel(Parcel parcel) {
            PointOfInterest pointOfInterest = (PointOfInterest) PointOfInterest.CREATOR.createFromParcel(parcel);
            PoiCategoryGroup categories;
            if (parcel.readInt() == 0) {
                categories = (PoiCategoryGroup) null;
            } else {
                categories = PoiCategoryGroup.CREATOR.createFromParcel(parcel);
            }

            // The favourite int is read last, matching the final write in writeToParcel.
            return new PoiWithCategories(pointOfInterest, categories, parcel.readInt() != 0);
        }

        @Override
        public PoiWithCategories[] newArray(int size) {
            return new PoiWithCategories[size];
        }
    };
    private final PointOfInterest pointOfInterest;
    /**
     * Copied from pointOfInterest.isFlag() at construction.
     */
    private final boolean available;
    private PoiCategoryGroup categories;
    /**
     * Holds pointOfInterest.priority(), not a computed distance. getWeight returns it, and
     * isNearbyPlace compares it against 1.
     */
    private final double distance;
    private final long poiId;
    private boolean favourite;
    private final Location location;
    private final String name;

    public PoiWithCategories(PointOfInterest pointOfInterest, PoiCategoryGroup categories, boolean isFavourite) {
        this.pointOfInterest = pointOfInterest;
        this.categories = categories;
        this.favourite = isFavourite;
        this.name = this.pointOfInterest.name();
        this.poiId = this.pointOfInterest.id();
        this.location = this.pointOfInterest.toLocation();
        this.distance = this.pointOfInterest.priority();
        this.available = this.pointOfInterest.isFlag();
    }

    @Override
    public Location getLocation() {
        return this.location;
    }

    @Override
    public double getWeight() {
        return this.distance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Get the name to display to the user. This falls back to using the main category if the POI
     * name is null or blank.
     *
     * @return The name to display to the user.
     */
    public final String getDisplayName() {
        // The fallback is null when there is no group or no main category.
        String fallback;
        if (categories != null && categories.getMainCategory() != null) {
            fallback = categories.getMainCategory().getDisplayFull();
        } else {
            fallback = null;
        }

        String poiName = pointOfInterest.name();

        // Reads the name from the POI again rather than from the cached field. For example, a name
        // of "  " is blank, so the main category's getDisplayFull is returned instead.
        return poiName != null && !StringsKt.isBlank(poiName) ? pointOfInterest.name() : fallback;
    }

    // Major colour of the primary category, or null without one.
    public final String getIconColor() {
        // Goes through getPrimaryCategory, so a secondary category carrying flag 0x10 supplies the
        // colour ahead of the main category.
        Category primary = categories == null ? null : categories.getPrimaryCategory();
        return primary == null ? null : primary.getMajorColor();
    }

    public final PoiCategoryGroup getCategories() {
        return this.categories;
    }

    public final PointOfInterest getPointOfInterest() {
        return this.pointOfInterest;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public final boolean isFavourite() {
        return this.favourite;
    }

    public boolean isAvailable() {
        return this.available;
    }

    @Override
    public long getId() {
        return this.poiId;
    }

    public final long getPoiId() {
        return this.poiId;
    }

    /**
     * Checks if the POI is open. Without category 173 an always-open POI counts as open as well.
     *
     * @param withFlex Passed on to the POI's own open check.
     */
    public final boolean isOpenNow(boolean withFlex) {
        // Cases: open gives true; not open and not always-open gives false; always-open with no
        // group, or with a group lacking 173, gives true; always-open with 173 present gives
        // false.
        if (!pointOfInterest.isOpenNow(withFlex)) {
            if (pointOfInterest.isAlwaysOpen()) {
                if (categories == null) {
                    return true;
                }

                if (!categories.hasCategoryOrFacility(173)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    /**
     * Returns true if the main category is one of a fixed set and the weight is below 1.
     */
    public final boolean isNearbyPlace() {
        Category category;
        if (categories == null) {
            category = null;
        } else {
            category = categories.getMainCategory();
        }

        if (category == null) {
            return false;
        } else {
            // Arrays.binarySearch needs this array sorted in ascending order; an id added out of
            // order can be missed.
            int[] nearbyCategoryIds = new int[]{4, 5, 95, 108, 114, 125};
            // For example, main id 95 with weight 0.5 gives true, while the same id with weight
            // 1.0 gives false because the comparison is strict.
            if (Arrays.binarySearch(nearbyCategoryIds, categories.getMainCategory().getCategoryId()) >= 0 && getWeight() < 1) {
                return true;
            } else {
                return false;
            }
        }
    }

    public final void setCategories(PoiCategoryGroup categories) {
        this.categories = categories;
    }

    public final void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    /**
     * Compares the POI, the category group and the favourite flag. The other fields are derived
     * from the POI, so they need no separate check.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof PoiWithCategories)) {
            return false;
        } else {
            PoiWithCategories other = (PoiWithCategories) object;
            if (!Intrinsics.areEqual(this.pointOfInterest, other.pointOfInterest)) {
                return false;
            } else if (!Intrinsics.areEqual(this.categories, other.categories)) {
                return false;
            } else {
                return this.favourite != other.favourite ? false : true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Computes (poiHash*31 + groupHash)*31 + favourite, where a null group counts as 0 and
        // favourite counts as 1 or 0.
        int poiHash = this.pointOfInterest.hashCode() * 31;
        PoiCategoryGroup categories = this.categories;
        int result;
        if (categories != null) {
            result = categories.hashCode();
        } else {
            result = 0;
        }

        result = (poiHash + result) * 31;
        int favouriteHash = this.favourite ? 1 : 0;
        return result + favouriteHash;
    }

    @Override
    public String toString() {
        return "PoiWithCategories(pointOfInterest=" + this.pointOfInterest + ", categories=" + this.categories + ", isFavourite=" + this.favourite + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // The write order (POI, presence int plus group, favourite int) must match
        // createFromParcel.
        this.pointOfInterest.writeToParcel(out, i);
        if (this.categories == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.categories.writeToParcel(out, i);
        }

        out.writeInt(this.favourite ? 1 : 0);
    }
}

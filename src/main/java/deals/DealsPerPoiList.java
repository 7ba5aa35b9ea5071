/*
 * Holds a list of ItemMap deals together with an optional Location. Equality, hash and text form
 * are value-style and cover both fields. sortDeals orders the deals by distance from that location
 * using DistanceSorter's comparator. It swaps in a newly sorted list rather than reordering the
 * old one. With no location the list is left as it is.
 */
package deals;

import android.location.Location;

import deals.model.ItemMap;

import kotlin.collections.CollectionsKt;

import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util.DistanceSorter;

public final class DealsPerPoiList {
    /**
     * Mutable so that sortDeals can replace it. A reference taken from getDeals before sorting
     * keeps the old order.
     */
    private List<ItemMap> deals;
    private final Location location;

    public DealsPerPoiList(List<ItemMap> deals, Location location) {
        Intrinsics.checkNotNullParameter(deals, "deals");
        this.deals = deals;
        this.location = location;
    }

    public final List<ItemMap> getDeals() {
        return this.deals;
    }

    public final void setDeals(List<ItemMap> deals) {
        Intrinsics.checkNotNullParameter(deals, "<set-?>");
        this.deals = deals;
    }

    public final Location getLocation() {
        return this.location;
    }

    /**
     * Does nothing when the location is null. Otherwise sortedWith returns a new list, and that
     * list becomes the stored deals.
     */
    public final void sortDeals() {
        Location location = this.getLocation();
        if (location != null) {
            Comparator comparator = DistanceSorter.Companion.comparatorFor(this.getLocation());
            this.setDeals(CollectionsKt.sortedWith(this.getDeals(), comparator));
        }

    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DealsPerPoiList)) {
            return false;
        } else {
            DealsPerPoiList otherList = (DealsPerPoiList)other;
            if (!Intrinsics.areEqual(this.deals, otherList.deals)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.location, otherList.location);
            }
        }
    }

    /**
     * Computed as the deals hash times 31 plus the location hash, with 0 for a null location. For
     * example, hashes 5 and 2 give 157.
     */
    public int hashCode() {
        int dealsHash = this.deals.hashCode();
        Location location = this.location;
        int locationHash = location == null ? 0 : location.hashCode();
        return dealsHash * 31 + locationHash;
    }

    public String toString() {
        return "DealsPerPoiListDDM(deals=" + this.deals + ", location=" + this.location + ")";
    }
}

/*
 * Holds a list of POIs and an optional location, and can replace that list with a sorted copy.
 * sortPois puts available POIs first and, when a location is set, breaks ties with
 * DistanceSorter's comparator for it; sortPoisByName orders by name. Each sort builds a new list
 * with sortedWith and swaps the field, so the list first passed in is not reordered. equals,
 * hashCode and toString cover both fields.
 */
package app.poi2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.location.Location;

import deals.model.PoiWithCategories;

import java.util.List;

import app.util.DistanceSorter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PoiListLocationDDM {
    private final Location location;
    private List<PoiWithCategories> poiList;

    /**
     * Entry point for Kotlin default arguments: when bit 2 of mask is set, the location argument
     * is ignored and null is used.
     */
    public PoiListLocationDDM(List poiList, Location location, int mask, DefaultConstructorMarker marker) {
        this(poiList, (mask & 2) != 0 ? null : location);
    }

    public PoiListLocationDDM(List<PoiWithCategories> poiList, Location location) {
        Intrinsics.checkNotNullParameter(poiList, "poiList");
        this.poiList = poiList;
        this.location = location;
    }

    public final List<PoiWithCategories> getPoiList() {
        return poiList;
    }

    public final void setPoiList(List<PoiWithCategories> poiList) {
        Intrinsics.checkNotNullParameter(poiList, "<set-?>");
        this.poiList = poiList;
    }

    public final Location getLocation() {
        return location;
    }

    public final void sortPois() {
        // Kotlin's sortedWith is stable, so POIs with equal availability keep their earlier
        // relative order.
        this.poiList = CollectionsKt.sortedWith(poiList, new PoiScoreComparator());
        if (location == null) return;
        // With a location, the list is sorted again by availability first, then by the distance
        // comparator; POIs equal on both keep the order from the first sort.
        setPoiList(CollectionsKt.sortedWith(getPoiList(),
                kotlin.comparisons.ComparisonsKt.then(new PoiScoreOrderComparator(),
                        DistanceSorter.Companion.comparatorFor(getLocation()))));
    }

    public final void sortPoisByName() {
        this.poiList = CollectionsKt.sortedWith(poiList, new PoiNameComparator());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PoiListLocationDDM)) {
            return false;
        }
        PoiListLocationDDM that = (PoiListLocationDDM) other;
        if (!Intrinsics.areEqual(poiList, that.poiList)) {
            return false;
        }
        if (!Intrinsics.areEqual(location, that.location)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = poiList.hashCode() * 31;
        return result + (location == null ? 0 : location.hashCode());
    }

    @Override
    public String toString() {
        return "PoiListLocationDDM(poiList=" + poiList + ", location=" + location + ")";
    }
}

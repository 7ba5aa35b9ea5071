package app.poi2;

import android.location.Location;

import deals.model.PoiWithCategories;

import f9.n_2;

import java.util.List;

import app.util.DistanceSorter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.collections.r_2;

public final class PoiListLocationDDM {
    private final Location location;
    private List<PoiWithCategories> poiList;

    /**
     * When the bit value 2 is set in mask, the location is replaced with null. For example, mask 2
     * or 3 gives null, and mask 0 or 1 keeps it.
     */
    public PoiListLocationDDM(List poiList, Location location, int mask, DefaultConstructorMarker marker) {
        this(poiList, (mask & 2) != 0 ? null : location);
    }

    public PoiListLocationDDM(List<PoiWithCategories> poiList, Location location) {
        r_2.f(poiList, "poiList");
        this.poiList = poiList;
        this.location = location;
    }

    public final List<PoiWithCategories> getPoiList() {
        return poiList;
    }

    public final void setPoiList(List<PoiWithCategories> poiList) {
        r_2.f(poiList, "<set-?>");
        this.poiList = poiList;
    }

    public final Location getLocation() {
        return location;
    }

    /**
     * The score comparator is always applied first. Only with a location is the list reordered
     * again, with PoiScoreOrderComparator combined with a distance comparator for that location.
     */
    public final void sortPois() {
        this.poiList = n_2.T(poiList, new PoiScoreComparator());
        // Without a location, the first ordering is the final one.
        if (location == null) return;
        setPoiList(n_2.T(getPoiList(),
                kotlin.comparisons.ComparisonsKt.then(new PoiScoreOrderComparator(),
                        DistanceSorter.Companion.comparatorFor(getLocation()))));
    }

    public final void sortPoisByName() {
        this.poiList = n_2.T(poiList, new PoiNameComparator());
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
        // Both the list and the location take part, and location may be null on either side.
        if (!r_2.b(poiList, that.poiList)) {
            return false;
        }
        if (!r_2.b(location, that.location)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null location contributes 0, so two objects without a location hash alike when their
        // lists match.
        int result = poiList.hashCode() * 31;
        return result + (location == null ? 0 : location.hashCode());
    }

    @Override
    public String toString() {
        return "PoiListLocationDDM(poiList=" + poiList + ", location=" + location + ")";
    }
}

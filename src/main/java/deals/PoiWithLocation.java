/*
 * Immutable pair of one non-null ItemMap and a Location that may be null. It only stores the two
 * values and returns them.
 */
package deals;

import android.location.Location;

import deals.model.ItemMap;

import kotlin.jvm.internal.Intrinsics;

public final class PoiWithLocation {
    private final ItemMap poiWithDeals;
    private final Location location;

    public PoiWithLocation(ItemMap poiWithDeals, Location location) {
        Intrinsics.checkNotNullParameter(poiWithDeals, "poiWithDeals");
        this.poiWithDeals = poiWithDeals;
        this.location = location;
    }

    public final ItemMap getPoiWithDeals() {
        return this.poiWithDeals;
    }

    public final Location getLocation() {
        return this.location;
    }
}

/*
 * Pairs a deal with the POI it belongs to. The destructuring accessors return deal first and then
 * poi, while equals and hashCode compare poi first and then deal.
 */
package deals.model;

import kotlin.jvm.internal.Intrinsics;
import nz.co.zenteto.data_and_sync.entity.Deal;


public final class DealWithPoi {
    private Deal deal;
    private final PoiWithCategories poi;

    /**
     * The parameter order is poi then deal, the reverse of the component1/component2 order.
     */
    public DealWithPoi(PoiWithCategories pointOfInterest,
                       Deal deal) {
        this.poi = pointOfInterest;
        this.deal = deal;
    }

    public final Deal getDeal() {
        return this.deal;
    }

    public final PoiWithCategories getPoi() {
        return this.poi;
    }

    public final Deal component1() {
        return this.deal;
    }

    public final PoiWithCategories component2() {
        return this.poi;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof DealWithPoi)) {
            return false;
        } else {
            DealWithPoi other = (DealWithPoi) object;
            if (!Intrinsics.areEqual(this.poi, other.poi)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deal, other.deal)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        PoiWithCategories poi = this.poi;
        // A null poi contributes 0; the deal's hash is always added. For example, a poi hash of 2
        // and a deal hash of 5 give 2*31+5 = 67.
        return ((poi != null ? poi.hashCode() : 0) * 31) + this.deal.hashCode();
    }

    @Override
    public String toString() {
        return "DealWithPoi(poiWithCategories=" + this.poi + ", deal=" + this.deal + ')';
    }
}

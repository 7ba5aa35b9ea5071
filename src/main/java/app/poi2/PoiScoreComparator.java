/*
 * Orders POIs by isAvailable, highest first: the arguments are swapped, so an available POI sorts
 * before an unavailable one.
 */
package app.poi2;

import deals.model.PoiWithCategories;

import java.util.Comparator;

public final class PoiScoreComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        PoiWithCategories it = (PoiWithCategories) b;
        PoiWithCategories it2 = (PoiWithCategories) a;
        return kotlin.comparisons.ComparisonsKt.compareValues(it.isAvailable(), it2.isAvailable());
    }
}

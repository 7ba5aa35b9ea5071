/*
 * Puts available POIs before unavailable ones by comparing b's availability against a's, e.g.
 * available a and unavailable b give -1.
 */
package app.poi2;

import deals.model.PoiWithCategories;

import java.util.Comparator;

public final class PoiScoreOrderComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        PoiWithCategories it = (PoiWithCategories) b;
        PoiWithCategories it2 = (PoiWithCategories) a;
        return kotlin.comparisons.ComparisonsKt.compareValues(it.isAvailable(), it2.isAvailable());
    }
}

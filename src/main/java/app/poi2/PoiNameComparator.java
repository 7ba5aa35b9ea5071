/*
 * Orders POIs by name using case-sensitive String comparison; a null name sorts before any
 * non-null name.
 */
package app.poi2;

import deals.model.PoiWithCategories;

import java.util.Comparator;

public final class PoiNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        String it = ((PoiWithCategories) a).getName();
        String it2 = ((PoiWithCategories) b).getName();
        return kotlin.comparisons.ComparisonsKt.compareValues(it, it2);
    }
}

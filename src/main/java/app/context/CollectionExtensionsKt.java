/*
 * Small collection helpers: joining two possibly-null lists, and turning a map into a Bundle of
 * string values.
 */
package app.context;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


public final class CollectionExtensionsKt {
    /**
     * Null lists count as empty; the result is always a new ArrayList with all of one's items
     * followed by two's, e.g. [a] and null give [a].
     */
    public static final <T> List<T> concatLists(List<? extends T> one, List<? extends T> two) {
        List<T> newList = new ArrayList<>();
        if (one != null) { newList.addAll(one); }
        if (two != null) { newList.addAll(two); }
        return newList;
    }

    /**
     * Null values are dropped and every remaining value is stored as its String.valueOf text, e.g.
     * {count=3, note=null} yields a bundle with count="3" only.
     */
    public static final Bundle toBundle(Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Bundle bundle = new Bundle();
        Map<String, Object> nonNulls = new LinkedHashMap<>();

        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            if (value == null) {
                continue;
            }
            nonNulls.put(key, value);
        }

        for (Map.Entry<String, ? extends Object> entry : nonNulls.entrySet()) {
            String key1 = entry.getKey();
            Object value = entry.getValue();
            bundle.putString(key1, String.valueOf(value));
        }

        return bundle;
    }
}

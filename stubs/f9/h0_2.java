package f9;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Stands for kotlin.collections.MapsKt under its minified name: h = mutableMapOf, j = putAll. */
public class h0_2 {
    @SafeVarargs
    public static <K, V> Map<K, V> h(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mutableMapOf(pairs);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void j(Map map, Iterable<? extends Pair> pairs) {
        MapsKt.putAll(map, (Iterable) pairs);
    }
}

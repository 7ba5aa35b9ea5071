package e9;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Stands for kotlin.TuplesKt under its minified name: a(first, second) is `first to second`. */
public class u_2 {
    public static <A, B> Pair<A, B> a(A first, B second) {
        return TuplesKt.to(first, second);
    }
}

/*
 * Concatenates any number of lists, in argument order, into a new mutable ArrayList. A null list
 * argument throws NullPointerException.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public final class Lists {
    public static final <T> List<T> concatLists(List<? extends T> ... lists) {
        List result = new ArrayList();

        for (List<? extends T> list : lists) {
            result.addAll(list);
        }

        return result;
    }
}

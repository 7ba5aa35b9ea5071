/*
 * Generic conversion from a T to a V, given a Kotlin property reference.
 */
package app.transform;

import kotlin.reflect.KProperty;

public interface Transformer<T, V> {
    V transform(T r, KProperty<?> responseCallback);
}

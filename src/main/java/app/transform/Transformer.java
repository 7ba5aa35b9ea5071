package app.transform;

import w9.g_2;

/**
 * Turns a T into a V, with the response callback passed alongside.
 */
public interface Transformer<T, V> {
    V transform(T r, g_2<?> responseCallback);
}

/*
 * A generic one-argument function type returning R, marked as a Kotlin Function.
 */
package app.functional;

public interface Transformer<T1,R> extends kotlin.Function<R> {
    R transform(T1 t1);
}

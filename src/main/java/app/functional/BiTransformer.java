/*
 * A generic two-argument function type returning R, marked as a Kotlin Function.
 */
package app.functional;

public interface BiTransformer<T1,T2,R> extends kotlin.Function<R> {
    R transform(T1 t1, T2 t2);
}

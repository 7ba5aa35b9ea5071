/*
 * A generic three-argument function type returning R, marked as a Kotlin Function.
 */
package app.functional;

public interface TriTransformer<T1,T2,T3,R> extends kotlin.Function<R> {
    R transform(T1 t1, T2 t2, T3 t3);
}

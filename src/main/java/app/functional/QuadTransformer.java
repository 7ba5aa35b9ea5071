/*
 * A Kotlin Function marker with four input type parameters and no declared method.
 */
package app.functional;

public interface QuadTransformer<T1,T2,T3,T4,R> extends kotlin.Function<R> {}

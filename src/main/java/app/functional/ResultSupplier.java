/*
 * A generic no-argument supplier of an R, marked as a Kotlin Function.
 */
package app.functional;

public interface ResultSupplier<R> extends kotlin.Function<R> {
    R get();
}

package app.functional;

/**
 * Takes no input and produces a result of type R.
 */
public interface ResultSupplier<R> extends e9.g_2<R> {
    R get();
}

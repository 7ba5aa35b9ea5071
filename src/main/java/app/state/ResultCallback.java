package app.state;

/**
 * Receives a finished or partial Result, with the value type chosen per call.
 */
public interface ResultCallback {
    <E> void onResult(Result<E> r);
}

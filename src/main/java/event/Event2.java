package event;

/**
 * Single-use wrapper: the first read takes the content, and every later read returns null.
 */
public class Event2<T> {

    private final T content;
    private boolean hasBeenHandled;

    public Event2(T content) {
        this.content = content;
    }

    // Hands out the content only once; later calls return null.
    public final T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

}

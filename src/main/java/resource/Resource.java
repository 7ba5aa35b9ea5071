/*
 * Immutable carrier in which each factory fixes the status and fills only what that state has:
 * loading has null data and message, success has a null message, and error has a message with
 * optional data.
 */
package resource;

/**
 * The state of a load: under way, done with its data, or failed with a message (and what data
 * there is).
 */
public class Resource<T> {

    public enum ResourceStatus {
        SUCCESS,
        ERROR,
        LOADING
    }

    private final ResourceStatus status;
    private final T data;
    private final String message;

    public Resource(ResourceStatus status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    /**
     * data may be null, so the status alone says that the load succeeded.
     */
    public static <T> Resource<T> success(T data) {
        return new Resource<>(ResourceStatus.SUCCESS, data, null);
    }

    /**
     * Shorthand for an error that carries no data.
     */
    public static <T> Resource<T> error(String message) {
        return error(message, null);
    }

    public static <T> Resource<T> error(String message, T data) {
        return new Resource<>(ResourceStatus.ERROR, data, message);
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(ResourceStatus.LOADING, null, null);
    }

    public ResourceStatus getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}

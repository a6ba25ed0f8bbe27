/*
 * Wraps the outcome of one asynchronous request as either a value or an error. The constructor is
 * private, so results come only from success or failure, and each sets just one of the two fields.
 */
package util.callback;

/**
 * Outcome of one {@link AsyncSource} request: either the value delivered or the error that
 * prevented it.
 */
public final class AsyncResult<T> {

    private final T value;

    private final Throwable error;

    private AsyncResult(T value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public static <T> AsyncResult<T> success(T value) {
        return new AsyncResult<>(value, null);
    }

    public static <T> AsyncResult<T> failure(Throwable error) {
        return new AsyncResult<>(null, error);
    }

    /**
     * Success is decided by the error alone, so success(null) still counts as a success, and its
     * getValue returns null.
     */
    public boolean isSuccess() {
        return error == null;
    }

    /** The delivered value; null for a failed request. */
    public T getValue() {
        return value;
    }

    /** The error of a failed request; null for a successful one. */
    public Throwable getError() {
        return error;
    }
}

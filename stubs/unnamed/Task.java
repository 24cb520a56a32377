/*
 * Stand-in for the tasks of Firebase and Play Core: here every task is complete when it is made,
 * so its listeners are called at once.
 */
package unnamed;

import android.app.Activity;

public final class Task<T> {
    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> completed(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> failed(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /**
     * Gives null for a failed task, where the Play services Task throws RuntimeExecutionException.
     */
    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addCompleteListener(CompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<T> addListener(Activity activity, CompleteListener<T> listener) {
        return addCompleteListener(listener);
    }

    public Task<T> addOnSuccessListener(SuccessListener<T> listener) {
        if (isSuccessful()) {
            listener.onSuccess(result);
        }
        return this;
    }
}

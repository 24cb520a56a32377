/*
 * Stand-in for the task API's success listener.
 */
package unnamed;

public interface SuccessListener<T> {
    void onSuccess(T result);
}

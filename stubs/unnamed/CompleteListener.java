/*
 * Stand-in for the task API's completion listener.
 */
package unnamed;

public interface CompleteListener<T> {
    void onComplete(Task<T> task);
}

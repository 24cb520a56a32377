/*
 * Stand-in for the task API's factory of completed tasks.
 */
package unnamed;

public final class TaskUtils {
    public static <T> Task<T> completed(T result) {
        return Task.completed(result);
    }
}

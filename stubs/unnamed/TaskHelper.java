/*
 * Stand-in for the task API's runner under its other name: see TaskRunner.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskHelper {
    public static <T> Task<T> callAsync(Executor executor, Callable<T> call) {
        return TaskRunner.call(executor, call);
    }
}

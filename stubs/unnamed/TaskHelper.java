/*
 * Stand-in for the task API's runner: it runs the call on the executor and gives its task.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public final class TaskHelper {
    public static <T> Task<T> callAsync(Executor executor, Callable<T> call) {
        FutureTask<T> future = new FutureTask<>(call);
        executor.execute(future);
        try {
            return Task.completed(future.get());
        } catch (InterruptedException | ExecutionException e) {
            return Task.failed(e);
        }
    }
}

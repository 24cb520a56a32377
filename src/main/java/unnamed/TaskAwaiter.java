package unnamed;

import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskAwaiter {

    /**
     * Completion callbacks run here rather than on the waiting thread, so a blocked main thread
     * cannot stall them.
     */
    public final static ExecutorService continuationExecutor = ExecutorFactory.create("awaitEvenIfOnMainThread task continuation executor");

    /**
     * Blocks until the given Task completes, waiting three seconds on the main thread and four
     * seconds elsewhere. Returns the result if the Task succeeded, throws CancellationException
     * if it was canceled, IllegalStateException if it failed, and TimeoutException otherwise.
     * Does not cancel the passed in Task.
     */
    public static <T> T await(Task<T> task) throws InterruptedException, TimeoutException {
        CountDownLatch latch = new CountDownLatch(1);
        task.addOnCompleteListener(continuationExecutor, new ListenerAdapter(latch));

        // The result of the wait is ignored. The checks below read the task's state, so a task
        // finishing just after the timeout still succeeds.
        latch.await(Looper.getMainLooper() == Looper.myLooper() ? 3 : 4, TimeUnit.SECONDS);

        if (task.isSuccessful()) {
            return task.getResult();
        } else if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        } else if (task.isFaulted()) {
            throw new IllegalStateException(task.getErrorMessage());
        } else {
            // Reached when the task is still incomplete after the wait.
            throw new TimeoutException();
        }
    }
}

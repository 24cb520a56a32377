/*
 * Stand-in for the task API's completion source: its task completes when set.
 */
package unnamed;

public final class TaskSource<T> {
    public Task<T> task = Task.failed(new IllegalStateException("Not completed yet."));

    /**
     * Setting it again replaces the task, where Play services throws.
     */
    public void setResult(T result) {
        task = Task.completed(result);
    }
}

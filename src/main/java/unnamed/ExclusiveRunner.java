/*
 * Runnable that can record which thread holds it, through AbstractOwnableSynchronizer, and whose
 * text is that of its ManagedTask.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class ExclusiveRunner extends AbstractOwnableSynchronizer implements Runnable {

    public final ManagedTask owner;

    public ExclusiveRunner(ManagedTask managedTask) {
        this.owner = managedTask;
    }

    // Records the thread that currently holds this runner.
    public static void setOwner(ExclusiveRunner runner, Thread thread) {
        // Passing null clears the recorded owner.
        runner.setExclusiveOwnerThread(thread);
    }

    @Override
    public final String toString() {
        // Its text is the owning task's text.
        return this.owner.toString();
    }

    @Override
    public final void run() {
    }
}

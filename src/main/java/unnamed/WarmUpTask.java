/*
 * Singleton runnable that queues the event-queue processing task on the SDK executor while holding
 * the EventQueue class lock. Work is skipped when either guard class is flagged as crashing, and
 * any throwable is passed to handleThrowable together with the class whose step failed.
 */
package unnamed;

public final class WarmUpTask implements Runnable {
    public static final WarmUpTask INSTANCE = new WarmUpTask();

    @Override
    public final void run() {
        // Reading the singletons makes sure their classes are initialized first.
        EventWarmUpScheduler scheduler = EventWarmUpScheduler.INSTANCE;
        if (!EventLoggerUtils.isCrashing(EventWarmUpScheduler.class)) {
            try {
                EventQueue queue = EventQueue.INSTANCE;
                Class<EventQueue> lock = EventQueue.class;
                // Holding the class lock makes this submission wait on, and exclude, other code
                // that synchronizes on EventQueue.class.
                synchronized (lock) {
                    // The crash flag is checked again under the lock, because it may have changed
                    // since the outer check.
                    if (!EventLoggerUtils.isCrashing(lock)) {
                        try {
                            SdkSettings settings = SdkSettings.INSTANCE;
                            // Only the submission happens under the lock; PROCESS_QUEUE itself
                            // runs later on the executor.
                            SdkSettings.getExecutor().execute(QueuedTasks.PROCESS_QUEUE);
                        } catch (Throwable e) {
                            // Failures inside the lock are attributed to EventQueue, and the outer
                            // catch attributes the rest to EventWarmUpScheduler.
                            EventLoggerUtils.handleThrowable(e, lock);
                        }
                    }
                }
            } catch (Throwable e) {
                EventLoggerUtils.handleThrowable(e, EventWarmUpScheduler.class);
            }
        }
    }
}

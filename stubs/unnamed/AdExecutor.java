/*
 * Stand-in for the consent SDK's executors; its background work runs at once.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class AdExecutor {
    public final Executor backgroundExecutor = Runnable::run;
}

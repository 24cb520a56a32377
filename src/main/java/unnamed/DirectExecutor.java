/*
 * Executor that runs each task synchronously on the calling thread before execute returns; the
 * shared INSTANCE avoids creating new executors.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * An {@link java.util.concurrent.Executor} that runs immediately.
 */
public final class DirectExecutor implements Executor {
  public static final DirectExecutor INSTANCE = new DirectExecutor();

  @Override
  public final void execute(Runnable command) {
    command.run();
  }
}

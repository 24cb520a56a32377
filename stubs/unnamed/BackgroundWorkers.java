/*
 * Stand-in for a Firebase / Play services internal that the app's merged listener class
 * (unnamed/ListenerAdapter) also implements or names; nothing in the app calls that part.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundWorkers {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
}

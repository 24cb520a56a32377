/*
 * Process-wide static holder for a lock object, a count and a ready flag.
 */
package unnamed;

public final class SharedState {
    public static final Object lock = new Object();
    public static int refCount = 0;
    public static boolean ready = false;
}

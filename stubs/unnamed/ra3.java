/*
 * Stand-in for the ad SDK's log; n is the request converter.
 */
package unnamed;

public final class ra3 {
    public static final AdLog n = AdLog.instance;

    public static void r(String message, Throwable error) {
        AdLog.error(message, error);
    }

    public static void o(String message, Throwable error) {
        AdLog.warn(message, error);
    }
}

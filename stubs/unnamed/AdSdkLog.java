/*
 * Stand-in for the ad SDK's log.
 */
package unnamed;

public final class AdSdkLog {
    public static void warn(String message, Throwable error) {
        AdLog.warn(message, error);
    }

    public static void error(String message, Throwable error) {
        AdLog.error(message, error);
    }
}

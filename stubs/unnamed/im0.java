/*
 * Stand-in for the ad SDK's build-error factory: it logs the error.
 */
package unnamed;

public final class im0 {
    public static mq1 c(String message, Throwable error) {
        AdLog.error(message, error);
        return new mq1();
    }
}

/*
 * Stand-in for the ad SDK's build-error factory: it logs the error.
 */
package unnamed;

public final class AdLoaderFailureFactory {
    public static AdLoaderFailure create(String message, Throwable error) {
        AdLog.error(message, error);
        return new AdLoaderFailure();
    }
}

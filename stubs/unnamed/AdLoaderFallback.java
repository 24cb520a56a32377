/*
 * Stand-in for the ad SDK's build-error factory: it logs the error. The stand-in loaders need no
 * error object, so it gives none.
 */
package unnamed;

public final class AdLoaderFallback {
    public static <T> T create(String message, Throwable error) {
        return AdErrorFactory.create(message, error);
    }
}

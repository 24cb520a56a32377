/*
 * Stand-in for the ad SDK's argument checks.
 */
package unnamed;

public final class NullChecks {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}

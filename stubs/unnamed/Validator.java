/*
 * Stand-in for the ad SDK's argument checks.
 */
package unnamed;

public final class Validator {
    public static void checkNotNull(Object value, String message) {
        NullChecks.checkNotNull(value, message);
    }
}

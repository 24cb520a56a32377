/*
 * Stand-in for the Facebook SDK's argument checks.
 */
package unnamed;

public final class ParamChecks {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}

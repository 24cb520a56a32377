/*
 * Declares a single yes-or-no query that implementers answer through isEnabled.
 */
package unnamed;

public interface BooleanProbe {
    boolean isEnabled();
}

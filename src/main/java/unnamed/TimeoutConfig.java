/*
 * Mutable retry settings: maxRetries starts at 0 and timeoutMs at 2500.
 */
package unnamed;

public final class TimeoutConfig {
    public int maxRetries;
    public int timeoutMs = 2500;
}

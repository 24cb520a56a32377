/*
 * Holds the rendering timeout flag, whose default is 60000 ms, one minute.
 */
package unnamed;

public final class RenderingConfig {
   public static final AdFlag renderingTimeoutMs = AdFlag.ofLong("gads:rendering:timeout_ms", 60000L);
}

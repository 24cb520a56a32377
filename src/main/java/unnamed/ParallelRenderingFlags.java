/*
 * Holds a long config flag under the given key, with 0 as its default.
 */
package unnamed;

public final class ParallelRenderingFlags {
    public static final ConfigFlag maxRenderers = ConfigFlag.ofLong("gads:parallel_rendering:max_renderers", 0L);
}

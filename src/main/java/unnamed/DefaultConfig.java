/*
 * Singleton ConfigSource with no members of its own, shared through INSTANCE.
 */
package unnamed;

public final class DefaultConfig implements ConfigSource {
    public static final DefaultConfig INSTANCE = new DefaultConfig();
}

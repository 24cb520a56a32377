/*
 * Supplies a ConfigData object to its callers.
 */
package unnamed;

public interface ConfigSource {
    ConfigData getConfig();
}

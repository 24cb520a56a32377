/*
 * Holds a single PlatformDefaults instance, created once and shared by all code that reads it.
 */
package unnamed;

public interface SharedDefaults {
    PlatformDefaults platformInfo = new PlatformDefaults();
}

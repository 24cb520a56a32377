/*
 * Declares a single accessor that supplies the current SettingsData.
 */
package unnamed;

public interface SettingsSource {
    SettingsData getSettings();
}

/*
 * Stand-in for the ad SDK's client settings (ads are not served here).
 */
package unnamed;

public class AdConfig {
}

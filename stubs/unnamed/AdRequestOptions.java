/*
 * Stand-in for the ad SDK's loader options.
 */
package unnamed;

public class AdRequestOptions {
}

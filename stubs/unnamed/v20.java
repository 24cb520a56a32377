/*
 * Stand-in for the ad SDK's media content.
 */
package unnamed;

public interface v20 {
}

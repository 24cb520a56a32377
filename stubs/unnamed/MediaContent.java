/*
 * Stand-in for the ad SDK's media content of a native ad.
 */
package unnamed;

public interface MediaContent extends NativeMediaContent {
}

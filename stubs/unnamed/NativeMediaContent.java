/*
 * Stand-in for the ad SDK's media content of a native ad (see MediaContent).
 */
package unnamed;

public interface NativeMediaContent {
}

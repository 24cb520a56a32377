/*
 * Stand-in for the ad SDK's app-open orientation setting.
 */
package unnamed;

public final class AdOrientation {
    public AdOrientation(int orientation) {
    }
}

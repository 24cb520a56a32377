/*
 * Stand-in for the ad SDK's ad size; g0.l is the standard banner.
 */
package unnamed;

public final class g0 {
    public static final g0 l = new g0(320, 50);

    public final int width;
    public final int height;

    public g0(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

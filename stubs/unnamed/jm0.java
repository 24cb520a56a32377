/*
 * Stand-in for the ad SDK's adapter-creator factory.
 */
package unnamed;

public final class jm0 {
    public static x12 b(hn1 client) {
        return new x12();
    }
}

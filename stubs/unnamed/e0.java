/*
 * Stand-in for the ad SDK's ad request and its builder e0.a.
 */
package unnamed;

public final class e0 {
    public e0(a builder) {
    }

    public static final class a {
    }
}

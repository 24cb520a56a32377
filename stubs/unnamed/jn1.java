/*
 * Stand-in for the ad SDK's client holder: jn1.f.b is the client.
 */
package unnamed;

public final class jn1 {
    public static final jn1 f = new jn1();

    public final hn1 b = new hn1();
}

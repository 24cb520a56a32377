/*
 * Stand-in for the ad SDK's ad request builder; d holds the test device ids.
 */
package unnamed;

import java.util.HashSet;

public final class zp1 {
    public final HashSet<String> d = new HashSet<>();
}

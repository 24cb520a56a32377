/*
 * Stand-in for the ad SDK's request factory: it adds the test device and builds the request.
 */
package unnamed;

import java.util.Set;

public final class hm0 {
    public static aq1 a(Set<String> testDevices, String testDevice, zp1 builder) {
        testDevices.add(testDevice);
        return new aq1();
    }
}

/*
 * Stand-in for the ad SDK's ad request factory (see hm0).
 */
package unnamed;

import java.util.Set;

public final class AdRequestHelper {
    public static aq1 buildWithTestDevice(Set<String> testDevices, String testDevice, zp1 builder) {
        return hm0.a(testDevices, testDevice, builder);
    }
}

/*
 * Stand-in for the ad SDK's request factory: it adds the test device and builds the request.
 */
package unnamed;

import java.util.Set;

public final class AdRequestHelper {
    public static AdRequest buildWithTestDevice(Set<String> testDevices, String testDevice, NativeAdRequestBuilder builder) {
        testDevices.add(testDevice);
        return new AdRequest();
    }
}

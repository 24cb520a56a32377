/*
 * Stand-in for the ad SDK's ad request factory: it adds the test device. The stand-in loaders read
 * no request, so it gives none.
 */
package unnamed;

import java.util.Collection;

public final class AdRequestFactory {
    public static <T> T create(Collection<String> testDevices, String testDevice, Object builder) {
        testDevices.add(testDevice);
        return null;
    }

    public static <T> T build(Collection<String> testDevices, String testDevice, Object builder) {
        return create(testDevices, testDevice, builder);
    }

    public static <T> T addTestDevice(Collection<String> testDevices, String testDevice, Object builder) {
        return create(testDevices, testDevice, builder);
    }
}

/*
 * Stand-in for the ad SDK's ad request builder; testDevices holds the test device ids.
 */
package unnamed;

import java.util.HashSet;

public final class NativeAdRequestBuilder {
    public final HashSet<String> testDevices = new HashSet<>();
}

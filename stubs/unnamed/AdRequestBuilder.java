/*
 * Stand-in for the ad SDK's ad request builder: it keeps the test device ids, which every field
 * holds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestBuilder {
    public final List<String> testDeviceIds = new ArrayList<>();
    public final List<String> testDevices = testDeviceIds;
    public final List<String> deviceIds = testDeviceIds;
    public final List<String> params = testDeviceIds;
    public final List<String> context = testDeviceIds;
    public final List<String> settings = testDeviceIds;
    public final List<String> extras = testDeviceIds;
}

/*
 * Stand-in for the ad SDK's start-up (ads are not served here): it does nothing.
 */
package unnamed;

import android.content.Context;

public final class AdInitializer {
    public static void initialize(Context context) {
    }
}

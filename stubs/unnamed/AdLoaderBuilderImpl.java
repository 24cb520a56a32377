/*
 * Stand-in for the ad SDK's task that makes an app-open loader.
 */
package unnamed;

import android.content.Context;

public final class AdLoaderBuilderImpl {
    public AdLoaderBuilderImpl(AdConfiguration client, Context context, AdSizeSpec size, String adUnitId, AdConfig config) {
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderService();
    }
}

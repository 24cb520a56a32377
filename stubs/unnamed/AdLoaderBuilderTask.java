/*
 * Stand-in for the ad SDK's task that makes a native ad loader builder (see NativeAdLoaderImpl).
 */
package unnamed;

import android.content.Context;

public final class AdLoaderBuilderTask {
    public AdLoaderBuilderTask(AdClientFactory clientFactory, Context context, String adUnitId, MediationAdapterFactory adapterFactory) {
    }

    public Object execute(Context context, boolean remote) {
        return new AdLoaderBuilderDelegate();
    }
}

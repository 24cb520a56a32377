/*
 * Stand-in for the ad SDK's task that makes a native ad loader builder (see NativeAdLoaderImpl).
 */
package unnamed;

import android.content.Context;

public final class AdLoaderBuilder {
    public AdLoaderBuilder(Object client, Context context, String adUnitId, Object options) {
    }

    public Object create(Context context, boolean remote) {
        return new AdLoaderBuilderService();
    }

    public Object build(Context context, boolean remote) {
        return new NativeAdLoaderImpl();
    }

    public Object createRemote(Context context, boolean remote) {
        return new RemoteAdLoaderBuilder();
    }
}

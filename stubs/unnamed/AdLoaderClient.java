/*
 * Stand-in for the ad SDK's ad loader: it holds the context, the loader and the request converter
 * (under each name the screens use); a load fails at once (see NativeAdLoaderImpl).
 */
package unnamed;

import android.content.Context;

public final class AdLoaderClient {
    public final Context context;
    public final NativeAdLoaderImpl loader;
    public final NativeAdLoaderImpl loaderService;
    public final NativeAdLoaderImpl adManager;
    public final AdLog requestMapper;
    public final AdLog requestBuilder;

    public AdLoaderClient(Context context, NativeAdLoaderImpl loader, AdLog converter) {
        this.context = context;
        this.loader = this.loaderService = this.adManager = loader;
        this.requestMapper = this.requestBuilder = converter;
    }
}

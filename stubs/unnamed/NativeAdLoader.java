/*
 * Stand-in for the ad SDK's ad loader: it holds the context, the loader and the request
 * converter, and a load fails at once (see NativeAdLoaderImpl).
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class NativeAdLoader {
    public final Context context;
    public final NativeAdLoaderImpl loader;
    public final NativeAdLoaderImpl service;
    public final NativeAdLoaderImpl remoteLoader;
    public final AdLog converter;
    public final AdLog requestMapper;
    public final AdLog adLog;

    public NativeAdLoader(Context context, NativeAdLoaderImpl loader, AdLog converter) {
        this.context = context;
        this.loader = this.service = this.remoteLoader = loader;
        this.converter = this.requestMapper = this.adLog = converter;
    }

    public NativeAdLoader(Context context, NativeAdLoaderImpl loader) {
        this(context, loader, AdLog.instance);
    }

    public void load(Object request) {
        try {
            loader.loadAd(converter.convert(context, request));
        } catch (RemoteException e) {
            AdLog.warning("Failed to load ad.", e);
        }
    }
}

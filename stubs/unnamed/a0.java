/*
 * Stand-in for the ad SDK's ad loader under its obfuscated name: a is the request converter, b the context, c the loader.
 */
package unnamed;

import android.content.Context;

public final class a0 {
    public final AdLog a;
    public final Context b;
    public final NativeAdLoaderImpl c;

    public a0(Context context, NativeAdLoaderImpl loader, AdLog converter) {
        this.a = converter;
        this.b = context;
        this.c = loader;
    }
}

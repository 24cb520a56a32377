/*
 * Stand-in for the ad SDK's banner view under its obfuscated name (see BannerAdView).
 */
package unnamed;

import android.content.Context;

public final class i0 extends BannerAdView {
    public i0(Context context) {
        super(context);
    }
}

/*
 * Holds no state. Its constructor takes the launcher splash activity and stores nothing, and the
 * class declares no methods.
 */
package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash.TnvSplashActivity;

/**
 * The launcher splash's callback of its interstitial. No interstitial is ever loaded here, so
 * nothing calls it: the splash goes on when its timer ends.
 */
public final class AdShowCallback {
    public AdShowCallback(TnvSplashActivity activity) {
    }
}

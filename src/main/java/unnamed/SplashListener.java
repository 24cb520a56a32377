package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash.TnvSplashActivity;

/**
 * The launcher splash's consent step: once the consent form is dismissed (or was not needed), the
 * splash fetches its ad config.
 */
public final class SplashListener {
    public final TnvSplashActivity activity;

    public SplashListener(TnvSplashActivity activity) {
        this.activity = activity;
    }

    public void onConsentFormDismissed(String error) {
        TnvSplashActivity.loadAds(activity);
    }
}

/*
 * Runs when the config task ends. Ads stay on only if the task succeeded and the splash's ad
 * controller allows them, so a failed fetch turns them off. The splash timer then starts if the
 * screen has one.
 */
package unnamed;

import android.os.CountDownTimer;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash.TnvSplashActivity;

/**
 * The launcher splash's ad config fetch: it sets the ads switch, then starts the splash timer,
 * whose end opens the next screen (the timer exists once the privacy policy was accepted).
 */
public final class ConfigListener implements CompleteListener<Void> {
    public final TnvSplashActivity activity;

    public ConfigListener(TnvSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // The success check comes first, so the controller is only asked after a successful fetch.
        AdManager.adsEnabled = task.isSuccessful() && activity.adController.isAdsEnabled();
        CountDownTimer timer = activity.splashTimer;
        if (timer != null) {
            timer.start();
        }
    }
}

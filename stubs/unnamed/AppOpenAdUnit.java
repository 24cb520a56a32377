/*
 * Stand-in for the ad SDK's app-open ad and its load callback; no app-open ad is ever loaded
 * here.
 */
package unnamed;

import android.app.Activity;

public abstract class AppOpenAdUnit {
    public abstract void setShowCallback(Object callback);

    public abstract void show(Activity activity);

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(Object ad);

        public abstract void onAdFailedToLoad(AdLoadError error);
    }
}

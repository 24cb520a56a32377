/*
 * Extends AdapterBase and overrides only the load-failure hook, naming the failing screen in the
 * log line.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * A screen's ad listener. A native or banner ad that fails to load is only logged: its slot stays
 * as it is and the screen goes on without the ad.
 */
public final class AdListenerImpl extends AdapterBase {
    public final Activity activity;

    public AdListenerImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        // The simple class name tells which screen failed. The tag "aaaaa" is the same one
        // AppState's ad logs use.
        Log.e("aaaaa", "onAdFailedToLoad: " + activity.getClass().getSimpleName() + " " + error.message);
    }
}

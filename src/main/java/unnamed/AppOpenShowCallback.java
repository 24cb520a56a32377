/*
 * Its constructor takes the AppOpenManager and keeps nothing, and the class declares no methods.
 */
package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash.AppOpenManager;

/**
 * The app-open manager's callback of a shown app-open ad. No app-open ad is ever loaded here, so
 * nothing calls it.
 */
public final class AppOpenShowCallback {
    public AppOpenShowCallback(AppOpenManager manager) {
    }
}

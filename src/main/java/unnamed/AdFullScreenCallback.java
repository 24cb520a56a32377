/*
 * Its constructor takes the splash activity but stores nothing, and the class declares no methods.
 */
package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.SpleshActivity;

/**
 * The splash screen's callback of its full-screen (app-open or interstitial) ad. No such ad is ever
 * loaded here, so nothing calls it: the splash goes on by its failure path.
 */
public final class AdFullScreenCallback {
    public AdFullScreenCallback(SpleshActivity activity) {
    }
}

/*
 * Dispatches one of two home screen clicks on kind, which the constructor fixes. Kind 0 hands the
 * click to ClickActionHandler with its own kind 0; any other value runs the favourites path.
 */
package unnamed;

import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Favourite.NewFavouriteActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash.TnvSplashActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

/**
 * Two home screen buttons: 0 is the retry of the "something went wrong" panel, which reloads as
 * the no-internet panel's retry does; 1 is the drawer's favourites entry, which opens the
 * favourites through the ad flow.
 */
public final class RetryOrFavouriteClickListener implements View.OnClickListener {
    public final DemoFirstPlayerActivity activity;
    public final int kind;

    public RetryOrFavouriteClickListener(DemoFirstPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 takes the favourites branch, not just 1.
        if (kind == 0) {
            new ClickActionHandler(activity, 0).onClick(view);
        } else {
            // The drawer closes and the event is logged before the ad step, so
            // NewFavouriteActivity starts only from the callback that clickWithAds runs with
            // adUnitIdExtra.
            activity.closeDrawerDebounced();
            TnvSplashActivity.logEvent(activity, "Passing intent of NewFavouriteActivity");
            AdManager.clickWithAds(activity, AdManager.adUnitIdExtra, () -> ActivityHelper.startActivity(NewFavouriteActivity.class, activity));
        }
    }
}

/*
 * Picks its action by kind: 0 ends the app's task stack, and any other value takes the language
 * path.
 */
package unnamed;

import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.LanguageActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash.TnvSplashActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

/**
 * Two home screen buttons: 0 is the exit sheet's "Yes", which closes the app; 1 is the drawer's
 * language entry, which opens the language screen.
 */
public final class ExitOrLanguageClickListener implements View.OnClickListener {
    public final DemoFirstPlayerActivity activity;
    public final int kind;

    public ExitOrLanguageClickListener(DemoFirstPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            // finishAffinity closes this screen and every screen below it in the task that shares
            // its affinity.
            activity.finishAffinity();
        } else {
            // The drawer closes, the visit is logged, and the static languageEntry flag is set to
            // 1, all before LanguageActivity starts.
            activity.closeDrawerDebounced();
            TnvSplashActivity.logEvent(activity, "LanguageActivity");
            LocaleHelper.languageEntry = 1;
            ActivityHelper.startActivity(LanguageActivity.class, activity);
        }
    }
}

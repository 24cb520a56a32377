/*
 * Sends the click to a fresh DismissOrRingtoneClickListener with index 1, so the row's more button
 * behaves exactly like that listener's index-1 case.
 */
package unnamed;

import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

/**
 * The home screen's ringtone row's "more": the same as the drawer's ringtones entry.
 */
public final class MoreRingtoneClickListener implements View.OnClickListener {
    public final DemoFirstPlayerActivity activity;
    public final int kind;

    public MoreRingtoneClickListener(DemoFirstPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A new listener is built on each click. It receives the home activity and the same view
        // that was tapped.
        new DismissOrRingtoneClickListener(activity, 1).onClick(view);
    }
}

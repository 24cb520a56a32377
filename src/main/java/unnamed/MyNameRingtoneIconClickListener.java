/*
 * Sends the click to a fresh MyNameRingtoneClickListener with index 1, so the shortcut closes the
 * drawer, logs an event and opens the name ringtone maker through the ad flow.
 */
package unnamed;

import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

/**
 * The home screen's name-ringtone shortcut: the same as the drawer's entry.
 */
public final class MyNameRingtoneIconClickListener implements View.OnClickListener {
    public final DemoFirstPlayerActivity activity;
    public final int kind;

    public MyNameRingtoneIconClickListener(DemoFirstPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A new listener is built on each click. Its index-1 cast always succeeds, because this
        // field is already a DemoFirstPlayerActivity.
        new MyNameRingtoneClickListener(activity, 1).onClick(view);
    }
}

package unnamed;

import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

/**
 * The home screen's record card ("tune"): the same as the drawer's record entry.
 */
public final class TuneRingtoneClickListener implements View.OnClickListener {
    public final DemoFirstPlayerActivity activity;
    public final int kind;

    public TuneRingtoneClickListener(DemoFirstPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new PermissionClickListener(activity, 0).onClick(view);
    }
}

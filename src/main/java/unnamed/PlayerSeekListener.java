/*
 * Listens to the set screen's seek bar and acts only on changes the user makes, copying the new
 * position into both the shared player and the screen's currentPositionMs.
 */
package unnamed;

import android.widget.SeekBar;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.SetRingToneDialogActivity;

/**
 * Seeks the shared player to where the user moves the set screen's seek bar; the screen's own
 * progress updates move the bar without seeking.
 */
public final class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SetRingToneDialogActivity activity;

    public PlayerSeekListener(SetRingToneDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser filters out the screen's own setProgress calls, which would otherwise seek the
        // player to where it already is. A null player skips the whole step. Progress goes to
        // seekTo unchanged as milliseconds, so the bar's range must be the track length in ms.
        if (fromUser && PlayerHolder.mediaPlayer != null) {
            PlayerHolder.mediaPlayer.seekTo(progress);
            activity.currentPositionMs = progress;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

/*
 * Once the ad flow reports the ad closed, opens SetRingToneDialogActivity with the saved file's
 * path and a source tag of MusicEdit. It then finishes the cutter activity so it leaves the back
 * stack.
 */
package unnamed;

import android.content.Intent;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.SetRingToneDialogActivity;

public final class StartActivityCallback implements AdManager.OnAdClosedListener {
    public final MediaScanRunnable runnable;

    public StartActivityCallback(MediaScanRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onAdClosed() {
        Intent intent = new Intent(runnable.saveThread.clickListener.activity, SetRingToneDialogActivity.class);
        intent.putExtra("ActivityName", "MusicEdit");
        intent.putExtra("song_path", runnable.saveThread.outPath);
        runnable.saveThread.clickListener.activity.startActivity(intent);
        runnable.saveThread.clickListener.activity.finish();
    }
}

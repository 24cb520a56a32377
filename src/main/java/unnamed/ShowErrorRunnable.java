/*
 * Posted to the activity's handler by SaveAudioThread when saving fails. It shows the write-error
 * alert with the chosen message and an exception that is null in the disk-full case.
 */
package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.AudioCutterActivity;

public final class ShowErrorRunnable implements Runnable {
    public final SaveAudioThread saveThread;
    public final CharSequence message;
    public final Exception error;

    public ShowErrorRunnable(SaveAudioThread saveThread, CharSequence message, Exception error) {
        this.saveThread = saveThread;
        this.message = message;
        this.error = error;
    }

    @Override
    public final void run() {
        AudioCutterActivity.showErrorAlert(saveThread.clickListener.activity, "WriteError", message, error);

    }
}

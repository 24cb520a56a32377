/*
 * Background thread that writes the selected frame range of the activity's loaded sound to a new
 * file and reloads it. It then reports back through the activity's handler. On success it
 * dismisses the progress dialog and posts a MediaScanRunnable. On failure it dismisses the dialog
 * and posts a ShowErrorRunnable with a message chosen from the exception text.
 */
package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

import java.io.File;

public final class SaveAudioThread extends Thread {
    public final SaveClickListener clickListener;
    public final String outPath;
    public final int startFrame;
    public final int endFrame;

    public SaveAudioThread(SaveClickListener clickListener, String outPath, int startFrame, int endFrame) {
        super();
        this.clickListener = clickListener;
        this.outPath = outPath;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    @Override
    public final void run() {
        try {
            // Writes endFrame - startFrame frames from startFrame; start 200 and end 500 give 300
            // frames from 200.
            clickListener.activity.soundFile.writeFile(new File(outPath), startFrame, endFrame - startFrame);

            // The reload reads the file just written, with a listener that always answers true.
            SoundFile.load(outPath, new ContinueCallback());

            // The dialog is dismissed from this worker thread before the follow-up work is posted.
            clickListener.activity.progressDialog.dismiss();

            // Posting runs the ad flow and media scan on the handler's thread rather than this
            // one.
            clickListener.activity.handler.post(new MediaScanRunnable(this));

        } catch (Exception e) {

            clickListener.activity.progressDialog.dismiss();

            final CharSequence errorMessage;

            Exception error = e;

            // Only a message exactly equal to this text selects the disk-full string. In that case
            // the exception is dropped, so the alert gets a null cause; any other failure keeps
            // it.
            if ("No space left on device".equals(e.getMessage())) {

                errorMessage = clickListener.activity.getResources().getText(R.string.no_space_error);
                error = null;

            } else {

                errorMessage = clickListener.activity.getResources().getText(R.string.write_error);

            }

            final Exception cause = error;

            clickListener.activity.handler.post(new ShowErrorRunnable(this, errorMessage, cause));
        }
    }

}

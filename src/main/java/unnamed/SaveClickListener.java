/*
 * Handles the save button of a file-name dialog in the audio cutter screen. It rejects an empty
 * name and names already among the activity's saved .mp3 files. It converts the selection's start
 * and end pixel positions into frame numbers through the waveform's time scale. It then shows a
 * non-cancelable progress dialog and starts a SaveAudioThread for directory/name.mp3. The thread
 * later dismisses that dialog through the activity, so the dialog is set up before the thread
 * starts.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.AudioCutterActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

import java.io.File;

public final class SaveClickListener implements View.OnClickListener {

    public final File directory;
    public final EditText nameInput;
    public final Dialog dialog;
    public final AudioCutterActivity activity;

    public SaveClickListener(AudioCutterActivity activity, EditText nameInput, File directory, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.directory = directory;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        String name = nameInput.getText().toString();
        if (name.isEmpty()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.please_enter_file_name), Toast.LENGTH_SHORT).show();
            return;
        }


        boolean fileExist = false;
        for (int i = 0; i < activity.savedFiles.size(); i++) {
            // A saved file clashes when removing every .mp3 from its name leaves exactly the typed
            // name. So song.mp3 becomes song and blocks song, but not Song, since the comparison
            // is case-sensitive.
            if (activity.savedFiles.get(i).getName().contains(".mp3")) {
                String checkName = activity.savedFiles.get(i).getName().replace(".mp3", "");
                Log.e("djsids", "checkname:1 "+activity.savedFiles.get(i).getName());
                Log.e("djsids", "checkname:2 "+name);

                if (name.equals(checkName)) {
                    Log.e("djsids", "checkname:2 "+"\n"+name+"=="+activity.savedFiles.get(i).getName());
                    fileExist = true;
                    break;
                }
            }
        }

        if (!fileExist) {
            String filename = directory.getAbsolutePath() + "/" + name + ".mp3";
            File file = new File(filename);

            // A file at this path that is not listed in savedFiles is deleted, so the save starts
            // from a fresh file.
            if (file.exists()) {
                file.delete();
            }

            if (filename == null) {
                activity.handleFatalError(new Exception(), activity.getResources().getText(R.string.no_unique_filename));
                return;
            }

            double startTime = activity.waveformView.timeScale.pixelsToSeconds(activity.startPos);

            // The start is clamped to at least 1.0 second, so a selection starting at 0.4 s is
            // converted as if it started at 1.0 s.
            if (startTime < 1.0) {
                startTime = 1.0;
            }

            double endTime = activity.waveformView.timeScale.pixelsToSeconds(activity.endPos);
            int startFrame = activity.waveformView.timeScale.secondsToFrames(startTime);
            int endFrame = activity.waveformView.timeScale.secondsToFrames(endTime);

            // The dialog is stored on the activity because SaveAudioThread dismisses it there.
            // Showing it before start() means the thread's dismiss always follows the show.
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            activity.progressDialog.setMessage("Saving..");
            activity.progressDialog.setIndeterminate(true);
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.show();
            new SaveAudioThread(this, filename, startFrame, endFrame).start();

            // The name dialog closes right after the save starts; on a clash it stays open and
            // only a toast appears.
            dialog.dismiss();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.file_name_is_alredy_exist), Toast.LENGTH_SHORT).show();

        }
    }
}

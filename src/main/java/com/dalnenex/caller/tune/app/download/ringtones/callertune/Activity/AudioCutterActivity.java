/*
 * Decoding runs on a background thread that posts its progress, its result or its error through
 * handler, so the positions and every view are only touched on the main thread. After loading,
 * each change to startPos or endPos ends in updateView, which hands the selection to WaveformView
 * and places the marker views and time labels. Saving refreshes savedFiles from the save folder
 * and leaves the rest to SaveClickListener.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.MarkerView;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.NewCutter.MarkerView1;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.NewCutter.WaveformView;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityAudioCutterBinding;
import unnamed.SaveClickListener;
import unnamed.SoundFile;

/**
 * The cutter's editor: loads the MP3 given as "path" with a progress dialog, draws its waveform,
 * and lets the user move the start and end markers by touch or keys. Positions are pixels of the
 * waveform; the marker views write them here directly. Save asks for a name and writes the part
 * between the markers to Downloads/myringtone/edit/NAME.mp3.
 */
public class AudioCutterActivity extends AppCompatActivity implements MarkerView.MarkerListener, MarkerView1.MarkerListener {
    public ActivityAudioCutterBinding binding;
    public WaveformView waveformView;
    public SoundFile soundFile;
    public ProgressDialog progressDialog;
    /**
     * Bound to the main looper, so runnables posted from the loader thread run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The files already in the save folder, whose names a new file may not take. */
    public final List<File> savedFiles = new ArrayList<>();
    /**
     * Selection start and end in waveform pixels, from 0 to maxPos; both are set when the file
     * finishes loading.
     */
    public int startPos;
    public int endPos;
    public int maxPos;
    public boolean markerKeyDown;
    public boolean isTouchDragging;
    public float touchStartX;
    public int touchStartStartPos;
    public int touchStartEndPos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAudioCutterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        waveformView = binding.waveformView;
        ((MarkerView1) binding.startMarker).setListener(this);
        ((MarkerView1) binding.endMarker).setListener(this);
        binding.saveButton.setOnClickListener(v -> showSaveDialog());

        // A missing extra gives null here, and whatever SoundFile.load throws for it is caught
        // below.
        String path = getIntent().getStringExtra("path");
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(getString(R.string.progress_dialog_loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Thread(() -> {
            try {
                SoundFile file = SoundFile.load(path, fraction -> {
                    // Posted to the main thread because setProgress is a view call; a fraction of
                    // 0.42 with the default max of 100 shows 42.
                    handler.post(() -> progressDialog.setProgress((int) (fraction * progressDialog.getMax())));
                    return true;
                });
                handler.post(() -> finishOpeningSoundFile(file));
            } catch (Exception e) {
                // Dismisses the progress dialog before showing the alert, whose button finishes
                // the activity.
                handler.post(() -> {
                    progressDialog.dismiss();
                    handleFatalError(e, getText(R.string.read_error));
                });
            }
        }).start();
    }

    private void finishOpeningSoundFile(SoundFile file) {
        soundFile = file;
        waveformView.setSoundFile(file);
        // Taken after the sound file is set; with a view 1080 pixels wide the whole file spans
        // 0..1080, and startPos 0 with endPos 1080 selects all of it.
        maxPos = waveformView.maxPos();
        startPos = 0;
        endPos = maxPos;
        progressDialog.dismiss();
        updateView();
    }

    private void showSaveDialog() {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "myringtone/edit");
        directory.mkdirs();
        savedFiles.clear();
        // listFiles gives null when the folder could not be created or read, which leaves
        // savedFiles empty.
        File[] files = directory.listFiles();
        if (files != null) {
            savedFiles.addAll(Arrays.asList(files));
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_save_audio);
        EditText nameInput = dialog.findViewById(R.id.nameInput);
        // SaveClickListener gets the activity, the name field, the folder and the dialog; this
        // method only lists the folder.
        dialog.findViewById(R.id.btnSaveFile).setOnClickListener(new SaveClickListener(this, nameInput, directory, dialog));
        dialog.show();
    }

    /** Moves the markers and the selection to the positions, and shows their times. */
    public void updateView() {
        waveformView.setParameters(startPos, endPos);
        // Subtracting half the marker's width centres it on its position: a 40-pixel marker at
        // position 300 is shifted to 280.
        binding.startMarker.setTranslationX(startPos - binding.startMarker.getWidth() / 2f);
        binding.endMarker.setTranslationX(endPos - binding.endMarker.getWidth() / 2f);
        binding.startText.setText(getString(R.string.start_time, formatTime(startPos)));
        binding.endText.setText(getString(R.string.end_time, formatTime(endPos)));
    }

    private String formatTime(int pos) {
        double seconds = waveformView.timeScale.pixelsToSeconds(pos);
        // The (int) cast binds to seconds before the division, so minutes are whole; 75.5 seconds
        // prints as 1:15.50 and 5.25 as 0:05.25, the seconds padded to five characters.
        return String.format(Locale.US, "%d:%05.2f", (int) seconds / 60, seconds % 60);
    }

    public int clampPosition(int pos) {
        // Keeps a position within 0..maxPos: with maxPos 1080, -12 becomes 0 and 1200 becomes
        // 1080.
        return Math.max(0, Math.min(pos, maxPos));
    }

    /**
     * Only redraws: the marker view has already written the new position into startPos or endPos.
     */
    public void onStartMarkerMoved() {
        updateView();
    }

    public void onEndMarkerMoved() {
        updateView();
    }

    /** A marker took the focus: the keys move it from now on. */
    public void onMarkerFocus(View marker) {
        markerKeyDown = false;
        updateView();
    }

    public void handleFatalError(Exception e, CharSequence message) {
        showErrorAlert(this, "FatalError", message, e);
    }

    /** Logs the error under the tag and shows the message; its button closes the screen. */
    public static void showErrorAlert(Activity activity, String tag, CharSequence message, Exception error) {
        Log.e(tag, String.valueOf(message), error);
        // Not cancelable, so back or an outside tap cannot dismiss it; only the button does, and
        // that button closes the activity.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.alert_title_failure)
                .setMessage(message)
                .setPositiveButton(R.string.alert_ok_button, (dialog, which) -> activity.finish())
                .setCancelable(false)
                .show();
    }
}

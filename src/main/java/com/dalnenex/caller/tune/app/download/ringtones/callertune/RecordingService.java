/*
 * Records microphone audio while the service runs and, when it is destroyed, offers to save that
 * recording under a name the user types. onStartCommand starts recording into a file named after
 * the current time under Downloads/RingtoneMaker/rt and stores its path in outputPath. onDestroy
 * calls stopRecording, which adds the path and duration to ringtoneStore unless starting failed,
 * then calls showSaveDialog. The dialog's submit button copies the recorded bytes to Downloads/Set
 * Hello Caller Ringtone/Record/<name>.mp3 and opens SetRingToneDialogActivity. outputPath,
 * recorder and recordingEnabled are the state these steps share.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.SetRingToneDialogActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.RecodingTone.RecordFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.RecordingDbHelper;
import unnamed.StringConcatHelper;
import unnamed.ViewVisibilityHelper;

public class RecordingService extends Service {
    /**
     * Non-null only between onStartCommand and a completed stopRecording; onDestroy uses this to
     * decide whether a recording is still running.
     */
    public MediaRecorder recorder = null;
    public Dialog dialog;
    public View dialogView;
    public FileOutputStream outputStream;
    /**
     * Set in onStartCommand and read later by stopRecording and the submit handler, so those steps
     * depend on onStartCommand having run first.
     */
    public String outputPath = null;
    public long startTime = 0;
    /**
     * Elapsed milliseconds from start to stop: a start at startTime followed by a stop 5000 ms
     * later stores 5000.
     */
    public long duration = 0;

    /**
     * Cleared when prepare or start fails, so that recording is not added to ringtoneStore;
     * nothing in this class sets it back to true.
     */
    public boolean recordingEnabled = true;
    public RecordingDbHelper ringtoneStore;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Created here so it is ready before onStartCommand and stopRecording use it.
        ringtoneStore = new RecordingDbHelper(getApplicationContext());
    }

    @SuppressLint("InflateParams")
    public final void showSaveDialog() {
        // The dialog is built on RecordFragment.instance, because a dialog needs an activity
        // window. If that window has no valid token, show() throws BadTokenException. That is only
        // logged, and the listeners are still attached.
        dialog = new Dialog(RecordFragment.instance);
        // Inflated with the application context, while the Dialog itself is tied to the fragment's
        // activity.
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        dialogView = inflater.inflate(R.layout.custom_dialog, null);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside touches do nothing, so the dialog closes only through its two buttons.
        dialog.setCancelable(false);
        dialog.setContentView(dialogView);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            Log.e("DT_TNV_LOG", "dialog1: " + e.getMessage());
        }
        final EditText commentField = dialogView.findViewById(R.id.edt_comment);
        final TextView buttonSubmit = dialogView.findViewById(R.id.buttonSubmit);
        final LinearLayout buttonCancel = dialogView.findViewById(R.id.buttonCancel);
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                byte[] buffer = null;
                String name = commentField.getText().toString();
                // Only an empty name is rejected; the dialog stays open and the toast asks for a
                // name, while a name of spaces passes.
                if (name.equals("")) {
                    dialog.setCancelable(false);
                    Toast.makeText(RecordingService.this, "Enter Ringtone Name", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.cancel();
                File recording = new File(outputPath);
                InputStream inputStream;
                try {
                    // Has no effect when the recording exists; if it does not, this creates an
                    // empty file and the copy below is then empty.
                    recording.createNewFile();
                    inputStream = new FileInputStream(recording);
                } catch (IOException e) {
                    Log.e("DT_TNV_LOG","onClick: "+e.getMessage());
                    e.printStackTrace();
                    inputStream = null;
                    Toast.makeText(RecordingService.this, R.string.read_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // available() is used as the file size, and the bytes are read in one call. If
                    // this block throws, buffer stays null, write then fails and the generic catch
                    // shows write_error.
                    buffer = new byte[inputStream.available()];
                    inputStream.read(buffer);
                    inputStream.close();
                } catch (IOException e) {
                }
                String recordFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Set Hello Caller Ringtone/Record/";
                Log.e("DT_TNV_LOG","ffff"+recordFolder);
                // The typed name becomes the file name, so saving twice with the same name
                // overwrites the earlier copy.
                final String fileName = name + ".mp3";
                Log.e("DT_TNV_LOG","ggg"+fileName);
                File folder=new File(recordFolder);
                if(!folder.exists()){
                    folder.mkdirs();
                }
                File file = new File(recordFolder+fileName);
                try {
                    outputStream = new FileOutputStream(recordFolder+fileName);
                    outputStream.write(buffer);
                    outputStream.flush();
                    outputStream.close();
                    Log.e("DT_TNV_LOG","" + outputStream.toString());
                } catch (FileNotFoundException e) {
                    Log.e("DT_TNV_LOG", "" + e.getMessage());
                    Toast.makeText(RecordingService.this, R.string.write_error, Toast.LENGTH_SHORT).show();
                    return;
                } catch (Exception e) {
                    Log.e("DT_TNV_LOG", "" + e.getMessage());
                    Toast.makeText(RecordingService.this, R.string.write_error, Toast.LENGTH_SHORT).show();
                    return;
                }

                Toast.makeText(RecordingService.this, "Ringtone saved", Toast.LENGTH_SHORT).show();
                Log.e("DT_TNV_LOG","newfile"+recording.getAbsolutePath());
                // NEW_TASK is needed because the activity is started from a service context; the
                // extra carries the original recording's path, not the copy just written.
                Intent intent = new Intent(getApplicationContext(),SetRingToneDialogActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("ActivityName","MusicEdit");
                intent.putExtra("song_path",recording.getAbsolutePath());
                startActivity(intent);
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    ViewVisibilityHelper.logException(e, StringConcatHelper.builderOf("Error"), "DT_TNV_LOG");
                }
            }
        });
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // setAudioSource and setOutputFormat must come before the output file and encoder set
            // below, as MediaRecorder requires.
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        } catch (Exception e) {
            e.printStackTrace();
            ViewVisibilityHelper.logException(e, new StringBuilder().append("Error"), "DT_TNV_LOG");
        }
        String fileName = "Recording_" + System.currentTimeMillis() + ".mp3";
        String downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        String path = downloadsPath + "/RingtoneMaker/rt/"+fileName;
        // The name ends in ".mp3", but the recorder writes an MPEG-4 container with AAC audio.
        outputPath = new File(path).toString();
        File folder=new File(downloadsPath+"/RingtoneMaker/rt");
        if(!folder.exists()){
            folder.mkdirs();
        }
        recorder.setOutputFile(outputPath);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioChannels(1);
        // With the preference on, recording uses 44100 Hz at 192000 bit/s, mono; otherwise the
        // recorder's defaults apply.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_high_quality", false)) {
            recorder.setAudioSamplingRate(44100);
            recorder.setAudioEncodingBitRate(192000);
        }

        try {
            // prepare must succeed before start. On failure, recordingEnabled is cleared first, so
            // stopRecording releases the recorder without adding the recording to the store.
            recorder.prepare();
            recorder.start();
            // Set only after start succeeds, so duration is measured from actual recording.
            startTime = System.currentTimeMillis();
        } catch (IllegalStateException e) {
            Log.e("DT_TNV_LOG", "prepare() failed");
            recordingEnabled = false;
            stopRecording();
            Toast.makeText(this, "Microphone not Available", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Log.e("DT_TNV_LOG", "Error" + e.getMessage());
            recordingEnabled = false;
            stopRecording();
        }
        // START_STICKY lets the system recreate the service after it is killed, which calls
        // onStartCommand again and begins a new recording.
        return START_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // The service does not support binding; it is driven only by start and stop.
        return null;
    }

    /**
     * Any exception is only logged. If stop() throws, the recorder is still released and the
     * recording is not added to the store.
     */
    public final void stopRecording() {
        try {
            if (null != recorder) {
                // stop, reset and release run in this order; duration and the store entry are
                // recorded only if all three succeed.
                recorder.stop();
                recorder.reset();
                recorder.release();
                final long currentTime = System.currentTimeMillis();
                duration = currentTime - startTime;
                recorder = null;
                if (recordingEnabled) {
                    ringtoneStore.addRecording(outputPath, duration);
                }
            }
        } catch (Exception e) {
            Log.e("DT_TNV_LOG", "exception", e);
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
        }
    }

    @Override
    public final void onDestroy() {
        // A null recorder means stopRecording has already run, for example after a failed start,
        // so no save dialog is shown then.
        if (recorder != null) {
            stopRecording();
            try {
                showSaveDialog();
            } catch (WindowManager.BadTokenException e) {
            }
        }
        super.onDestroy();
    }
}

/*
 * Records microphone audio to a file in Downloads/rt for as long as the service runs.
 * RecordFragment.toggleRecording starts it, and onStartCommand picks an unused file name and
 * starts a MediaRecorder. Stopping the service lets onDestroy stop the recorder, store the
 * recording through RecordingDbHelper and show a naming dialog on the RecordFragment.instance
 * window. stopRecording is shared by the failure paths and onDestroy, and when it sets recorder to
 * null that tells onDestroy no recording is open.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.RecodingTone;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.CancelClickListener;
import unnamed.RecordingDbHelper;
import unnamed.StringBuilderFactory;
import unnamed.SubmitClickListener;

public class RecordingService extends Service {

    private static final SimpleDateFormat mTimerFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());

    public Dialog saveDialog;
    public RecordingDbHelper dbHelper;

    public File outputFile;
    public FileOutputStream fileStream;
    public String fileName = null;
    public String filePath = null;


    public MediaRecorder recorder = null;

    public File recordingFile;
    public long startTime = 0;
    public long duration = 0;
    public boolean recordingValid = true;



    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; it cannot be bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dbHelper = new RecordingDbHelper(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        // A null recorder means nothing is recording, because the start failed or the recorder was
        // already stopped, so no dialog is shown.
        if (recorder != null) {
            stopRecording();
            // The dialog needs an activity window, taken from RecordFragment.instance; if that
            // window is gone, show throws BadTokenException, which is only logged.
            saveDialog = new Dialog(RecordFragment.instance);
            saveDialog.setContentView(R.layout.custom_dialog);
            saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


            // The dialog cannot be cancelled, so only the submit or cancel button can close it. It
            // appears after stopRecording has already saved the database row.
            saveDialog.setCancelable(false);

            EditText edt_comment = saveDialog.findViewById(R.id.edt_comment);
            TextView buttonSubmit = saveDialog.findViewById(R.id.buttonSubmit);
            View buttonCancel = saveDialog.findViewById(R.id.buttonCancel);

            buttonSubmit.setOnClickListener(new SubmitClickListener(this, edt_comment));
            buttonCancel.setOnClickListener(new CancelClickListener(this));

            try {
                saveDialog.show();
            } catch (WindowManager.BadTokenException e) {
                Log.e("jdoe", StringBuilderFactory.create("Error").append(e.getMessage()).toString());

            }
        }


        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        int filePathSuffix = 0;
        // The suffix is added to the current row count and increased until no file of that name
        // exists. Example: 3 saved rows and an existing name_4.mp3 lead to name_5.mp3. The table
        // is counted again on every pass.
        do {
            filePathSuffix++;
            String defaultName = getString(R.string.default_file_name);
            Cursor cursor = dbHelper.getReadableDatabase()
                    .query("saved_recordings", new String[]{"_id"}, null, null, null, null, null);
            int count = cursor.getCount();
            cursor.close();
            fileName = defaultName + "_" + (count + filePathSuffix) + ".mp3";
            filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            filePath += ("/rt/" + fileName);

            outputFile = new File(filePath);
        } while (outputFile.exists() && !outputFile.isDirectory());

        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4); //set output format
        recorder.setOutputFile(filePath);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioChannels(1);
        // High quality sets 44.1 kHz and 192 kbps; otherwise the recorder's default sampling rate
        // and bit rate are used.
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_high_quality", false)) {
            recorder.setAudioSamplingRate(44100);
            recorder.setAudioEncodingBitRate(192000);
        }

        try {
            recorder.prepare();
            recorder.start();

            // Wall-clock start time, which stopRecording uses to compute the duration.
            startTime = System.currentTimeMillis();
        } catch (IllegalStateException e) {
            Log.e(RecordingService.class.getSimpleName(), "prepare() failed");
            // Marking the recording invalid keeps it out of the database. stopRecording then
            // releases the recorder and leaves it null, so onDestroy shows no dialog.
            recordingValid = false;
            stopRecording();
            Toast.makeText(this,"Microphone not Available",Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Log.e("jdoe", StringBuilderFactory.create("Error").append(e.getMessage()).toString());
            recordingValid = false;
            stopRecording();
        }

        // START_STICKY asks the system to restart the service if it is killed, which calls
        // onStartCommand again and begins a new file.
        return START_STICKY;
    }


    /**
     * Does nothing when no recorder is open. Every exception is logged and swallowed; a recorder
     * that fails to stop (never started) is still released.
     */
    public void stopRecording() {
        try {
            if (recorder != null) {
                recorder.stop();

                // Example: a start at 10000 ms and a stop at 25000 ms give a duration of 15000 ms.
                duration = System.currentTimeMillis() - startTime;
                recorder.release();
                recorder = null;

                if (recordingValid) {
                    dbHelper.saveRecording(fileName, filePath, duration);
                }
            }
        } catch (Exception e) {
            Log.e(RecordingService.class.getSimpleName(), "exception", e);
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
        }
    }


}

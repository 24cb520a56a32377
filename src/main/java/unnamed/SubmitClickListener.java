package unnamed;

import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.SetRingToneDialogActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.RecodingTone.RecordingService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Submit button of the recording's save dialog: copies the recording to Downloads/SoundRecorder
 * under the typed name and opens the set-ringtone screen with that copy. An empty name keeps the
 * dialog open.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final RecordingService service;
    public final EditText nameField;

    public SubmitClickListener(RecordingService service, EditText nameField) {
        this.service = service;
        this.nameField = nameField;
    }

    @Override
    public void onClick(View view) {
        String name = nameField.getText().toString();
        if (name.isEmpty()) {
            Toast.makeText(service, "Enter Ringtone Name", Toast.LENGTH_SHORT).show();
            return;
        }
        service.saveDialog.dismiss();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SoundRecorder");
        folder.mkdirs();
        // Saving twice under one name overwrites the earlier copy.
        File copy = new File(folder, name + ".mp3");
        try (InputStream in = new FileInputStream(service.filePath); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("jdoe", StringBuilderFactory.create("Error").append(e.getMessage()).toString());
            return;
        }
        Toast.makeText(service, "Ringtone saved", Toast.LENGTH_SHORT).show();
        AppState.ringtoneFile = copy;
        Intent intent = new Intent(service, SetRingToneDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
    }
}

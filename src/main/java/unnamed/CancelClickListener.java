package unnamed;

import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.RecodingTone.RecordingService;

/**
 * Cancel button of the recording's save dialog: closes the dialog; the recording stays as it is.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final RecordingService service;

    public CancelClickListener(RecordingService service) {
        this.service = service;
    }

    @Override
    public void onClick(View view) {
        service.saveDialog.dismiss();
    }
}

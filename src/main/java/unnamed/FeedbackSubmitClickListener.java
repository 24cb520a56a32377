/*
 * Checks the typed feedback and builds a mailto chooser with a subject and body. It then saves the
 * rated flag through the activity's shared editor and closes the dialog before starting the
 * chooser.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

/**
 * The rate sheet's submit: it hands the written feedback to the user's mail app, marks the app as
 * rated (so back shows the exit sheet from now on) and closes the sheet. Empty feedback is refused.
 */
public final class FeedbackSubmitClickListener implements View.OnClickListener {
    public final DemoFirstPlayerActivity activity;
    public final EditText feedback;
    public final Dialog dialog;

    public FeedbackSubmitClickListener(DemoFirstPlayerActivity activity, EditText feedback, Dialog dialog) {
        this.activity = activity;
        this.feedback = feedback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Trimming makes text of only spaces count as empty.
        String text = feedback.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(activity, R.string.rate_write_feedback, Toast.LENGTH_SHORT).show();
            return;
        }
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle mailto
        // links; no recipient is set.
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // The subject is the app name and the feedback title joined by one space.
        mail.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " " + activity.getString(R.string.feedback_title));
        mail.putExtra(Intent.EXTRA_TEXT, text);
        // apply() writes in the background, and the flag is saved even if the user then backs out
        // of the mail chooser.
        activity.rateEditor.putBoolean("Rate", true).apply();
        dialog.dismiss();
        activity.startActivity(Intent.createChooser(mail, activity.getString(R.string.feedback_title)));
    }
}

/*
 * Saves the Rate flag through the activity's preference editor, dismisses the sheet, then asks a
 * new InAppReviewManager for a review flow. ReviewFlowListener receives the request's completion
 * together with that same manager.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

/**
 * The rate sheet's rate button: it marks the app as rated (so back shows the exit sheet from now
 * on), closes the sheet and starts the store's in-app review.
 */
public final class RateDialogClickListener implements View.OnClickListener {
    public final DemoFirstPlayerActivity activity;
    public final Dialog dialog;

    public RateDialogClickListener(DemoFirstPlayerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // apply writes in the background, but the flag is visible to readers of the same
        // preferences at once.
        activity.rateEditor.putBoolean("Rate", true).apply();
        dialog.dismiss();
        InAppReviewManager manager = new InAppReviewManager(activity);
        manager.requestReviewFlow().addCompleteListener(new ReviewFlowListener(activity, manager));
    }
}

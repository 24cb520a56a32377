/*
 * Only kind 0 acts, by dismissing the dialog. Any other kind leaves the click with no effect.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Closes a sheet. Kind 0 is the home screen's rate sheet's close button.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final Dialog dialog;
    public final int kind;

    public DialogDismissClickListener(AppCompatActivity activity, Dialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // New kinds need their own case; without one, the click does nothing.
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
        }
    }
}

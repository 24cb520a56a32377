/*
 * Every click dismisses the dialog; sheet is stored but does not change what the click does.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * A sheet's cancel button: closes the sheet.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int sheet;

    public DismissClickListener(Dialog dialog, int sheet) {
        this.dialog = dialog;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import android.content.DialogInterface;

// Cancel button of the permission dialog; does nothing.
public final class CancelClickListener implements DialogInterface.OnClickListener {
    /**
     * AlertDialog buttons close the dialog themselves, so nothing else is needed.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing, just close dialog
    }

}

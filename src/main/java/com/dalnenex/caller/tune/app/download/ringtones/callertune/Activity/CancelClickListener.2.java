package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import android.content.DialogInterface;

// Click listener to close dialog silently
public final class CancelClickListener implements DialogInterface.OnClickListener {
    /**
     * The dialog is dismissed by AlertDialog itself; nothing else happens.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Do nothing, just close dialog
    }
}

/*
 * Holds the RingtoneTask and reads its progressDialog only when run, taking the toast's context
 * from that dialog, so the task's dialog must be set by then.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.MyNameRingtone.Activitie;

import android.widget.Toast;

/**
 * Runs once the media scanner has had time to index a new name ringtone: closes the task's
 * progress dialog and tells the user that the ringtone is saved.
 */
public final class ScanDoneRunnable implements Runnable {
    public final Neev_CreateRingtone.RingtoneTask task;

    public ScanDoneRunnable(Neev_CreateRingtone.RingtoneTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.progressDialog.dismiss();
        Toast.makeText(task.progressDialog.getContext(), "Ringtone saved", Toast.LENGTH_SHORT).show();
    }
}

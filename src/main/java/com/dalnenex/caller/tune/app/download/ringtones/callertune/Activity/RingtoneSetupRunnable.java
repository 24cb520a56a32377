package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import android.content.Intent;

import unnamed.AdManager;

// Closes the save dialog and, after the ad, opens the set-ringtone screen for the saved song with
// the success screen over it
public final class RingtoneSetupRunnable implements Runnable {
  public final CreateRingtone_Activity.SaveRingtoneTask task;

  public RingtoneSetupRunnable(CreateRingtone_Activity.SaveRingtoneTask saveRingtoneTask) {
    task = saveRingtoneTask;
  }

  @Override
  public final void run() {
    // The save dialog is dismissed before the ad runs, so it is not left showing behind or after
    // the ad.
    task.progressDialog.dismiss();
    CreateRingtone_Activity activity = task.getActivity();
    AdManager.clickWithAds(activity, AdManager.adUnitIdSecondary, new AdManager.OnAdClosedListener() {
      @Override
      public final void onAdClosed() {
        // Runs only after the ad closes. The extra keys must match what SetRingToneDialogActivity
        // reads.
        Intent intent = new Intent(activity, SetRingToneDialogActivity.class);
        intent.putExtra("ActivityName", "MusicEdit");
        intent.putExtra("song_path", task.filePath);
        activity.startActivity(intent);
        // Back from the success screen leads to the set-ringtone screen.
        activity.startActivity(new Intent(activity, TuneSetSucessfully_Activity.class));
        // Finishing the editor means back from the set-ringtone screen does not return here.
        activity.finish();
      }
    });
  }
}

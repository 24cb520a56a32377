/*
 * Click handler for the wallpaper target sheet. It closes the bottom sheet first, then starts the
 * activity's SetWallpaperTask with the "lock" target.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CropLockClickListener implements View.OnClickListener {
    public final New_CropWallpaperActivity activity;
    public final BottomSheetDialog dialog;

    public CropLockClickListener(New_CropWallpaperActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
        New_CropWallpaperActivity.SetWallpaperTask wallpaperTask = activity.new SetWallpaperTask();
        // The string passed to execute selects the target; the three sibling listeners differ only
        // in this value and in when the sheet is dismissed.
        wallpaperTask.execute("lock");
    }
}

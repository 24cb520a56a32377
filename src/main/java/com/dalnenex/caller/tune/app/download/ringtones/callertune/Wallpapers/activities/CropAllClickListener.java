/*
 * Click handler for the wallpaper target sheet. It starts the activity's SetWallpaperTask with the
 * "all" target, then closes the bottom sheet.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CropAllClickListener implements View.OnClickListener {
    public final New_CropWallpaperActivity activity;
    public final BottomSheetDialog dialog;

    public CropAllClickListener(New_CropWallpaperActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // SetWallpaperTask is an inner class, so it must be created through the activity instance
        // given to the constructor.
        New_CropWallpaperActivity.SetWallpaperTask wallpaperTask = activity.new SetWallpaperTask();
        wallpaperTask.execute("all");
        dialog.dismiss();
    }
}

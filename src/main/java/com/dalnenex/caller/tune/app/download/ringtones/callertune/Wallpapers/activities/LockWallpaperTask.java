/*
 * Decodes the image at filePath into the activity's shared wallpaperBitmap, then queues one
 * SetWallpaperTask for the lock screen. loadBitmap must run first, because the task reads that
 * field. The qualified super call supplies the enclosing activity that the inner DownloadCallback
 * needs.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import android.graphics.BitmapFactory;

import androidx.appcompat.app.AppCompatActivity;

public final class LockWallpaperTask extends New_WallpaperDownloadActivity.DownloadCallback {
    public final String filePath;
    public final New_WallpaperDownloadActivity wallpaperActivity;

    public LockWallpaperTask(New_WallpaperDownloadActivity activity, AppCompatActivity appCompatActivity, String path) {
        activity.super(appCompatActivity);
        wallpaperActivity = activity;
        filePath = path;
    }

    @Override
    public final void loadBitmap() {
        wallpaperActivity.wallpaperBitmap = BitmapFactory.decodeFile(filePath);
    }

    @Override
    public final void setWallpaper() {
        wallpaperActivity.new SetWallpaperTask().execute(new String[]{"lock"});
    }
}

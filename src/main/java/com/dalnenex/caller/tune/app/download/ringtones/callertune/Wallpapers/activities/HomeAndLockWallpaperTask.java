/*
 * Decodes the image at filePath into the activity's shared wallpaperBitmap, then queues two
 * SetWallpaperTask runs, one for home and one for lock. loadBitmap must run before setWallpaper,
 * because both tasks read that field.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import android.graphics.BitmapFactory;

import androidx.appcompat.app.AppCompatActivity;

public final class HomeAndLockWallpaperTask extends New_WallpaperDownloadActivity.DownloadCallback {
    public final String filePath;
    public final New_WallpaperDownloadActivity wallpaperActivity;

    public HomeAndLockWallpaperTask(New_WallpaperDownloadActivity activity, AppCompatActivity appCompatActivity, String path) {
        // DownloadCallback is an inner class, so the enclosing activity must be given through the
        // qualified super call.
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
        // AsyncTask.execute runs tasks one at a time by default, so home is applied before lock;
        // each task shows its own toast and then calls onBackPressed.
        wallpaperActivity.new SetWallpaperTask().execute(new String[]{"home"});
        wallpaperActivity.new SetWallpaperTask().execute(new String[]{"lock"});
    }
}

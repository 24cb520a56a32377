package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import unnamed.UiTaskRunnable;

/**
 * Loads the bitmap on the calling thread, then hands off to the owning activity's UI thread only
 * after loadBitmap returns.
 */
public final class DownloadCompletionRunnable
    implements Runnable
{

    public DownloadCompletionRunnable(New_WallpaperDownloadActivity.DownloadCallback downloadcallback)
    {
        holder = downloadcallback;
    }
    @Override
    public void run()
    {
        holder.loadBitmap();
        // Continue on the UI thread of the owning activity
        holder.activity.runOnUiThread(new UiTaskRunnable(this, 1));
    }

    public final New_WallpaperDownloadActivity.DownloadCallback holder;
}

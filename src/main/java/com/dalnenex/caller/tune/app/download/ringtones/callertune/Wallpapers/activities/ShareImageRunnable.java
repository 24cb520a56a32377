/*
 * Builds and launches a share chooser for one wallpaper image, with a fixed subject and an
 * invitation text that ends in a store link built from the package name. The read-grant flag lets
 * the chosen app open the attached uri, and a uri passed in is attached as it is.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import unnamed.StringBuilderHelper;

public final class ShareImageRunnable implements Runnable {
    public final New_WallpaperDownloadActivity activity;
    public final Uri imageUri;
    public final String imagePath;

    public ShareImageRunnable(New_WallpaperDownloadActivity activity, Uri uri, String path) {
        this.activity = activity;
        imageUri = uri;
        imagePath = path;
    }

    @Override
    public final void run() {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/png");
        intent.putExtra("android.intent.extra.SUBJECT", "Set Hello Caller Ringtone");
        intent.putExtra("android.intent.extra.TEXT", StringBuilderHelper.newBuilder("Hey, Check it out awesome \"Set Hello Caller Ringtone\" App, Download it with using given link \nhttps://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString());
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With no uri, the file is shared by a FileProvider uri for its path.
        if (imageUri == null) {
            // The FileProvider authority is the package name, so the manifest provider must
            // declare that authority and cover this path, or getUriForFile throws
            // IllegalArgumentException.
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, activity.getPackageName(), new File(imagePath)));
        } else {
            intent.putExtra("android.intent.extra.STREAM", imageUri);
        }
        activity.startActivity(Intent.createChooser(intent, "Share image using"));
    }
}

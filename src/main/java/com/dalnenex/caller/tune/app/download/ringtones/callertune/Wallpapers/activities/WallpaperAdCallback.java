/*
 * Ad callback for the wallpaper screen; the ad-finished event triggers no further action.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import unnamed.AdCallback;

public final class WallpaperAdCallback extends AdCallback {

    public WallpaperAdCallback() {
    }

    @Override
    public final void onAdFinished() {
    }
}

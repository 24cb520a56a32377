/*
 * Ad callback for the category list screen; finishing the ad triggers no action.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import unnamed.AdCallback;

public final class WallpaperListAdCallback extends AdCallback {

    public WallpaperListAdCallback() {
    }

    @Override
    public final void onAdFinished() {
    }
}

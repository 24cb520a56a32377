/*
 * Ad-close listener that starts its stored intent from its stored wallpaper activity, so the
 * navigation waits until the ad has been dismissed.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import android.content.Intent;

import unnamed.AdManager;

public final class StartActivityCallback implements AdManager.OnAdClosedListener {

  public final New_LiveWallpaperActivity activity;

  public final Intent intent;

  public StartActivityCallback(New_LiveWallpaperActivity activity, Intent intent) {
    this.activity = activity;
    this.intent = intent;
  }

  @Override
  public final void onAdClosed() {
    activity.startActivity(intent);
  }


}

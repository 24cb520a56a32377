/*
 * Subclass that only supplies what runs after the ad; list binding and taps come from
 * ColorWallpaperAdapter.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import android.content.Intent;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;

import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.ColorWallpaperAdapter;

/**
 * The live wallpaper screen's category row (the older catalogue has its own unnamed.CategoryAdapter):
 * a tap opens the category's videos once the ad flow hands on to StartActivityCallback.
 */
public class CategoryAdapter extends ColorWallpaperAdapter {
    public CategoryAdapter(New_LiveWallpaperActivity activity, ArrayList<WallpaperModel.Datum> categories) {
        super(activity, categories);
    }

    /**
     * Receives the intent for the tapped category and returns the listener that starts it once the
     * ad closes. The cast relies on activity being the New_LiveWallpaperActivity this constructor
     * accepts.
     */
    @Override
    public AdManager.OnAdClosedListener afterAd(Intent intent) {
        return new StartActivityCallback((New_LiveWallpaperActivity) activity, intent);
    }
}

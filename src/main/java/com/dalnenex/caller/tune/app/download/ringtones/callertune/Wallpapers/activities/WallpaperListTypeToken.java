/*
 * Supplies the ArrayList of WallpaperModel.SubDatum type, read through its type field, for parsing
 * the list activity's JSON extra.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;

import java.util.ArrayList;

import unnamed.TypeHolder;

class WallpaperListTypeToken extends TypeHolder<ArrayList<WallpaperModel.SubDatum>> {
    public WallpaperListTypeToken() {
    }
}

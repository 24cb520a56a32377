/*
 * Type token fixing TypeHolder's argument to ArrayList<WallpaperModel.SubDatum>; onCreate passes
 * its type field to JsonConverter.fromJson in WallpaperModel mode.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;

import java.util.ArrayList;

import unnamed.TypeHolder;

class WallpaperListToken extends TypeHolder<ArrayList<WallpaperModel.SubDatum>> {
    public WallpaperListToken() {
    }
}

/*
 * Type token fixing TypeHolder's argument to ArrayList<FavWallItem>; onCreate passes its type
 * field to JsonConverter for FavWall mode.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import java.util.ArrayList;

import unnamed.FavWallItem;
import unnamed.TypeHolder;

class FavWallListToken extends TypeHolder<ArrayList<FavWallItem>> {
    public FavWallListToken() {
    }
}

/*
 * Type token fixing TypeHolder's argument to ArrayList<FavouriteItem>; onCreate passes its type
 * field to JsonConverter for FavLiveWall mode.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import java.util.ArrayList;

import unnamed.FavouriteItem;
import unnamed.TypeHolder;

class FavLiveWallListToken extends TypeHolder<ArrayList<FavouriteItem>> {
    public FavLiveWallListToken() {
    }
}

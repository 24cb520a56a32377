/*
 * Declares the Room database over three entity classes at schema version 1, with three abstract
 * DAO getters that UserDatabase_Impl implements.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.RoomDatabase;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.FavSongItem;
import unnamed.FavSongsDao;
import unnamed.FavouriteItem;
import unnamed.FavWallItem;
import unnamed.FavWallDao;
import unnamed.FavLiveWallDao;

@Database(entities = {FavSongItem.class, FavWallItem.class, FavouriteItem.class}, version = 1)
public abstract class UserDatabase extends RoomDatabase {
    public abstract FavSongsDao getFavSongsDao();

    public abstract FavWallDao getFavWallDao();

    public abstract FavLiveWallDao getFavLiveWallDao();
}

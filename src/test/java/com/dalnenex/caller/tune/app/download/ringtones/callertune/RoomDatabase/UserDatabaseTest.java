/*
 * Opens UserDatabase through Room under "DATABASE_NAME_RINGTONE" and checks its two favourites
 * DAOs. getFavWallDao holds still wallpapers and getFavLiveWallDao holds live ones, each with
 * insert, isFavourite by URL, getAll and delete by URL. A URL stored in one DAO is never reported
 * by the other.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.RoomDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.FavWallItem;
import unnamed.FavouriteItem;

@RunWith(RobolectricTestRunner.class)
public class UserDatabaseTest {
    private UserDatabase database;

    /**
     * allowMainThreadQueries lets the DAO calls run directly on the test thread, since Room
     * rejects main-thread queries otherwise.
     */
    @Before
    public void open() {
        // Opened as the favourites screens open it.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), UserDatabase.class, "DATABASE_NAME_RINGTONE")
                .allowMainThreadQueries().build();
    }

    /**
     * Each test opens and closes its own instance.
     */
    @After
    public void close() {
        database.close();
    }

    @Test
    public void wallpaperIsStoredFoundListedAndRemoved() {
        String url = "http://wallpapers.example/nature/lake.jpg";
        database.getFavWallDao().insert(new FavWallItem("http://wallpapers.example/nature/lake_t.jpg", url, "0", "9:16", "Nature"));
        // This item passes null for three of its five arguments, and the count of 2 below shows
        // insert still stores it.
        database.getFavWallDao().insert(new FavWallItem(null, "http://wallpapers.example/city/night.jpg", null, null, "City"));

        assertTrue(database.getFavWallDao().isFavourite(url));
        List<FavWallItem> all = database.getFavWallDao().getAll();
        assertEquals(2, all.size());
        // The test relies on getAll listing the first insert first, and the two generated ids must
        // differ.
        assertEquals(url, all.get(0).imageUrl);
        assertEquals("Nature", all.get(0).category);
        assertTrue(all.get(0).id != all.get(1).id);

        // delete matches by image URL, leaving the other item in place.
        database.getFavWallDao().delete(url);
        assertFalse(database.getFavWallDao().isFavourite(url));
        assertEquals(1, database.getFavWallDao().getAll().size());
    }

    @Test
    public void liveWallpaperIsKeptApartFromStillOnes() {
        String url = "http://wallpapers.example/live/waves.mp4";
        database.getFavLiveWallDao().insert(new FavouriteItem("http://wallpapers.example/live/waves.jpg", url, "0", "9:16", "Sea"));

        assertTrue(database.getFavLiveWallDao().isFavourite(url));
        // A URL saved as a live favourite is not reported by the still-wallpaper DAO.
        assertFalse(database.getFavWallDao().isFavourite(url));
        FavouriteItem stored = database.getFavLiveWallDao().getAll().get(0);
        assertEquals("Sea", stored.category);
        assertEquals("http://wallpapers.example/live/waves.jpg", stored.thumbpath);

        database.getFavLiveWallDao().delete(url);
        assertTrue(database.getFavLiveWallDao().getAll().isEmpty());
    }
}

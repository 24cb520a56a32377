/*
 * Holds the given database and adds nothing, since FavSongsDao declares no queries.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class FavSongsDao_Impl implements FavSongsDao {
    public final RoomDatabase database;

    public FavSongsDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }
}

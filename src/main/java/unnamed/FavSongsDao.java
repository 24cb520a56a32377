package unnamed;

import androidx.room.Dao;

/**
 * The favsongs table's DAO. No screen of this version reads or writes favourite songs through it.
 */
@Dao
public interface FavSongsDao {
}

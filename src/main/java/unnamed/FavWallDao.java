/*
 * Declares the favwall queries, which Room implements. imagepath has no unique rule, so a repeated
 * insert adds a second row and delete removes all matches.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * Favourite still wallpapers, keyed by their image URL.
 */
@Dao
public interface FavWallDao {
    @Insert
    void insert(FavWallItem favWallItem);

    @Query("Delete From favwall WHERE imagepath like :imageUrl")
    void delete(String imageUrl);

    @Query("Select 1 From favwall WHERE imagepath like :imageUrl")
    boolean isFavourite(String imageUrl);

    @Query("select * from favwall")
    List<FavWallItem> getAll();
}

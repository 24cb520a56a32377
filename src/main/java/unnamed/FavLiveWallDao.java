/*
 * Declares the favlivewall queries, which FavLiveWallDao_Impl implements. imagepath has no unique
 * rule, so inserting the same URL twice gives two rows, and delete removes every match.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * Favourite live (video) wallpapers, keyed by their image URL.
 */
@Dao
public interface FavLiveWallDao {
    @Insert
    void insert(FavouriteItem favouriteItem);

    @Query("Delete From favlivewall WHERE imagepath like :imageUrl")
    void delete(String imageUrl);

    @Query("Select 1 From favlivewall WHERE imagepath like :imageUrl")
    boolean isFavourite(String imageUrl);

    @Query("select * from favlivewall")
    List<FavouriteItem> getAll();
}

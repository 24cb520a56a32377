/*
 * Room entity with the same fields and column names as FavWallItem. The constructor leaves id at
 * 0, which FavLiveWallDao_Impl's insert turns into NULL so a new id is generated, while getAll
 * sets id from the row after construction.
 */
package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A favourite still wallpaper, one row of favlivewall. The screens read imageUrl and category, which
 * are stored in the imagepath and catname columns.
 */
@Entity(tableName = "favlivewall")
public class FavouriteItem {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String thumbpath;
    @ColumnInfo(name = "imagepath")
    public String imageUrl;
    public String premium;
    public String ratio;
    @ColumnInfo(name = "catname")
    public String category;

    public FavouriteItem(String thumbpath, String imageUrl, String premium, String ratio, String category) {
        this.thumbpath = thumbpath;
        this.imageUrl = imageUrl;
        this.premium = premium;
        this.ratio = ratio;
        this.category = category;
    }
}

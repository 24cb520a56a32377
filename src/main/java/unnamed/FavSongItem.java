/*
 * Room entity whose id is generated on insert. The column for imgUrl is named img_url; the other
 * fields keep their own names as columns.
 */
package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A favourite song, one row of favsongs.
 */
@Entity(tableName = "favsongs")
public class FavSongItem {
    public String title;
    public String premium;
    public String length;
    public String path;
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "img_url")
    public String imgUrl;
}

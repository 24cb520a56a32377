/*
 * Binds a FavWallItem to the insert statement for favwall, in the column order id, thumbpath,
 * imagepath, premium, ratio, catname. Null strings are bound as SQL NULL instead of failing.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FavWallInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        FavWallItem item = (FavWallItem) value;
        // Bound first; the query's nullif turns an id of 0 into NULL.
        stmt.bindLong(1, item.id);
        String str = item.thumbpath;

        if (str == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, str);
        }
        // imageUrl fills the imagepath column, and category later fills catname.
        str = item.imageUrl;
        if (str == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, str);
        }
        str = item.premium;
        if (str == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, str);
        }
        str = item.ratio;
        if (str == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, str);
        }
        str = item.category;
        if (str == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, str);
        }
    }

    public FavWallInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint clash aborts this one statement and raises an error, while
        // earlier changes in the same transaction stay.
        return "INSERT OR ABORT INTO `favwall` (`id`,`thumbpath`,`imagepath`,`premium`,`ratio`,`catname`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }
}

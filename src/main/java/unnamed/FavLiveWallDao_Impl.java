/*
 * Implements the favlivewall queries on Room's helpers. The constructor builds one reusable insert
 * adapter and one shared delete statement, and both last as long as the DAO; the two reads take a
 * pooled query on each call. Writes run inside a transaction. Reads open a cursor, and finally
 * always closes it and releases the query. Every method first checks that it is not called inside
 * a suspending transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The favlivewall table's DAO, written like FavWallDao_Impl.
 */
public final class FavLiveWallDao_Impl implements FavLiveWallDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<FavouriteItem> insertionAdapter;

    public final SharedSQLiteStatement deleteStatement;

    public FavLiveWallDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<FavouriteItem>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0, the value a fresh FavouriteItem has, into NULL,
                // so SQLite picks a new row id. Any other id is stored as given, and ABORT makes a
                // clash fail.
                return "INSERT OR ABORT INTO `favlivewall` (`thumbpath`,`id`,`imagepath`,`premium`,`catname`,`ratio`) VALUES (?,nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavouriteItem item) {
                // Bind indexes follow the column list: imageUrl goes to imagepath (3) and category
                // goes to catname (5).
                bindText(stmt, 1, item.thumbpath);
                stmt.bindLong(2, item.id);
                bindText(stmt, 3, item.imageUrl);
                bindText(stmt, 4, item.premium);
                bindText(stmt, 5, item.category);
                bindText(stmt, 6, item.ratio);
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "Delete From favlivewall WHERE imagepath like ?";
            }
        };
    }

    /**
     * bindString only ever gets non-null values; nulls go in as SQL NULL.
     */
    static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public final void insert(FavouriteItem favouriteItem) {
        this.database.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(favouriteItem);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void delete(String imageUrl) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after
        // the transaction ends, so it goes back for reuse even when the update throws.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        bindText(statement, 1, imageUrl);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(statement);
        }
    }

    @Override
    public final boolean isFavourite(String imageUrl) {
        // LIKE in SQLite ignores ASCII letter case by default, so a URL that differs only in case
        // also counts as a favourite, and delete removes it too.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select 1 From favlivewall WHERE imagepath like ?", 1);
        if (imageUrl == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, imageUrl);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // An empty result makes moveToFirst return false, so a missing URL gives false; a
            // found row reads as 1.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final List<FavouriteItem> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from favlivewall", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws.
            int thumbpathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbpath");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int imagepathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagepath");
            int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
            int catnameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catname");
            int ratioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ratio");
            ArrayList<FavouriteItem> items = new ArrayList<FavouriteItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The constructor takes ratio before category, unlike the column order, and takes
                // no id, so id is set afterwards.
                FavouriteItem item = new FavouriteItem(text(cursor, thumbpathIndex), text(cursor, imagepathIndex),
                        text(cursor, premiumIndex), text(cursor, ratioIndex), text(cursor, catnameIndex));
                item.id = cursor.getInt(idIndex);
                items.add(item);
            }
            // An empty table gives an empty list, never null.
            return items;
        } finally {
            cursor.close();
            query.release();
        }
    }
}

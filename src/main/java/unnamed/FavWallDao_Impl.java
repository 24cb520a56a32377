/*
 * Implements FavWallDao over a RoomDatabase. Inserts go through FavWallInsertAdapter and deletes
 * through a shared FavWallDeleteStatement, each inside its own transaction, while isFavourite and
 * getAll run read queries through DBUtil and map cursor rows. Every method first asserts it is not
 * inside a suspending transaction. Each cursor, statement and query is closed or released in a
 * finally block so that failures don't leak them. Lookup and delete match imagepath with SQL LIKE,
 * not equality.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class FavWallDao_Impl implements FavWallDao {
    public final RoomDatabase database;

    /**
     * Holds the INSERT statement and binds each FavWallItem's fields to it.
     */
    public final FavWallInsertAdapter insertionAdapter;

    /**
     * Pooled delete statement: acquire hands one out and release returns it, so the two calls must
     * always pair.
     */
    public final FavWallDeleteStatement deleteStatement;

    public FavWallDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new FavWallInsertAdapter(roomDatabase);
        this.deleteStatement = new FavWallDeleteStatement(roomDatabase);
    }

    @Override
    public final void insert(FavWallItem favWallItem) {
        // The transaction is marked successful only after the insert, so an exception ends it
        // without a commit and the row is rolled back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(favWallItem);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void delete(String imageUrl) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        // A null url binds NULL, and LIKE NULL matches no row, so nothing is deleted.
        if (imageUrl == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, imageUrl);
        }

        // The transaction begins after binding, and the statement is released only after
        // endTransaction, in the finally block.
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
    public final boolean isFavourite(String imagepath) {
        // Because LIKE is used, % and _ in the path act as wildcards, and SQLite matches ASCII
        // letters case-insensitively, so a path can match rows other than its exact own.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select 1 From favwall WHERE imagepath like ?", 1);

        if (imagepath == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, imagepath);
        }

        database.assertNotSuspendingTransaction();
        boolean found = false;
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        boolean exists;
        try {
            // An empty result means no match and gives false; otherwise the selected constant 1 in
            // column 0 gives true.
            if (cursor.moveToFirst()) {
                if (cursor.getInt(0) != 0) {
                    found = true;
                }
                exists = found;
            } else {
                exists = found;
            }
        } finally {
            cursor.close();
            query.release();
        }

        return exists;
    }

    @Override
    public final List<FavWallItem> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from favwall", 0);

        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        List<FavWallItem> result;
        try {
            // Columns are looked up by name, so the order of the select's columns does not matter;
            // a missing column throws.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int thumbpathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbpath");
            int imagepathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagepath");
            int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
            int ratioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ratio");
            int catnameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catname");
            // Presized to the row count, so the list does not grow while rows are added.
            ArrayList<FavWallItem> items = new ArrayList<FavWallItem>(cursor.getCount());

            while (cursor.moveToNext()) {
                String thumbpath;
                // SQL NULL values stay null in the item instead of becoming empty strings.
                if (cursor.isNull(thumbpathIndex)) {
                    thumbpath = null;
                } else {
                    thumbpath = cursor.getString(thumbpathIndex);
                }
                String imagepath;
                if (cursor.isNull(imagepathIndex)) {
                    imagepath = null;
                } else {
                    imagepath = cursor.getString(imagepathIndex);
                }
                String premium;
                if (cursor.isNull(premiumIndex)) {
                    premium = null;
                } else {
                    premium = cursor.getString(premiumIndex);
                }
                String ratio;
                if (cursor.isNull(ratioIndex)) {
                    ratio = null;
                } else {
                    ratio = cursor.getString(ratioIndex);
                }
                String catname;
                if (cursor.isNull(catnameIndex)) {
                    catname = null;
                } else {
                    catname = cursor.getString(catnameIndex);
                }

                FavWallItem item = new FavWallItem(thumbpath, imagepath, premium, ratio, catname);
                // The id is not a constructor argument, so it is set after the item is built.
                item.id = cursor.getInt(idIndex);
                items.add(item);
            }

            result = items;
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }
}

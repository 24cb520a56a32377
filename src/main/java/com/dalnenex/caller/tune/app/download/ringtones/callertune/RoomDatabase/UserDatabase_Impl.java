/*
 * Gives the abstract database a concrete Room implementation over three favourites tables:
 * favsongs, favwall and favlivewall. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops, opens and validates these tables, then hands it to the configured SQLite helper
 * factory. The open helper, the invalidation tracker and the DAOs all share this object. On open,
 * the delegate sets mDatabase and starts invalidation tracking, and each DAO is built lazily with
 * this database as its owner. clearAllTables empties the same three tables and then compacts the
 * file.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.RoomDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.FavSongsDao;
import unnamed.FavSongsDao_Impl;
import unnamed.FavWallDao;
import unnamed.FavWallDao_Impl;
import unnamed.FavLiveWallDao;
import unnamed.FavLiveWallDao_Impl;

public final class UserDatabase_Impl extends UserDatabase {
    /**
     * Cached DAO instances, volatile so that a thread reading a non-null reference outside the
     * lock also sees a fully built object.
     */
    public volatile FavSongsDao_Impl _favSongsDao;
    public volatile FavWallDao_Impl _favWallDao;
    public volatile FavLiveWallDao_Impl _favLiveWallDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate version 1 must equal the @Database version. The two strings after the
        // delegate are the identity hash and the legacy hash, which RoomOpenHelper checks against
        // the hash stored in room_master_table when the database opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS makes a repeated creation harmless. id is the only NOT NULL
                // column, and as the autoincrementing key SQLite fills it in when an insert leaves
                // it out.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favsongs` (`title` TEXT, `premium` TEXT, `length` TEXT, `path` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `img_url` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favwall` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thumbpath` TEXT, `imagepath` TEXT, `premium` TEXT, `ratio` TEXT, `catname` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favlivewall` (`thumbpath` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imagepath` TEXT, `premium` TEXT, `catname` TEXT, `ratio` TEXT)");
                // Room's bookkeeping table, which holds the schema identity hash outside the
                // entity tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at this fixed id, holding the same identity
                // hash passed to RoomOpenHelper below, so a later open can tell whether the stored
                // schema matches.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2935c0525b22a63307b78d6735679285')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used when Room discards data instead of migrating it; only the three entity
                // tables are dropped here.
                _db.execSQL("DROP TABLE IF EXISTS `favsongs`");
                _db.execSQL("DROP TABLE IF EXISTS `favwall`");
                _db.execSQL("DROP TABLE IF EXISTS `favlivewall`");
                // Callbacks run after the drops, so each listener sees the tables already gone; a
                // null list means no callbacks were registered.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set and the tracker started before user callbacks run, so that
                // any queries those callbacks issue go through a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room's standard pre-migration step, which clears its full-text-search sync
                // triggers before any migration touches the schema.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected shape of each table, reads the real shape from the file with
                // TableInfo.read, and stops at the first table that differs. The map capacity of 6
                // matches the six columns.
                final HashMap<String, TableInfo.Column> _columnsFavsongs = new HashMap<String, TableInfo.Column>(6);
                _columnsFavsongs.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavsongs.put("premium", new TableInfo.Column("premium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavsongs.put("length", new TableInfo.Column("length", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavsongs.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Arguments are name, type affinity, NOT NULL, position in the primary key (0
                // means not part of it), default value and origin. id is the only required column
                // and the first and only key column.
                _columnsFavsongs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavsongs.put("img_url", new TableInfo.Column("img_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavsongs = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavsongs = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavsongs = new TableInfo("favsongs", _columnsFavsongs, _foreignKeysFavsongs, _indicesFavsongs);
                final TableInfo _existingFavsongs = TableInfo.read(_db, "favsongs");
                // TableInfo equality covers columns, foreign keys and indices, so a missing
                // column, a changed type or an extra index all fail. The message prints both
                // shapes so the difference can be read off directly.
                if (!_infoFavsongs.equals(_existingFavsongs)) {
                    return new RoomOpenHelper.ValidationResult(false, "favsongs(com.dalnenex.caller.tune.app.download.ringtones.callertune.RoomDatabase.User).\n"
                            + " Expected:\n" + _infoFavsongs + "\n"
                            + " Found:\n" + _existingFavsongs);
                }
                // Same check for favwall; map order is irrelevant because columns are compared by
                // name.
                final HashMap<String, TableInfo.Column> _columnsFavwall = new HashMap<String, TableInfo.Column>(6);
                _columnsFavwall.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavwall.put("thumbpath", new TableInfo.Column("thumbpath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavwall.put("imagepath", new TableInfo.Column("imagepath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavwall.put("premium", new TableInfo.Column("premium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavwall.put("ratio", new TableInfo.Column("ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavwall.put("catname", new TableInfo.Column("catname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavwall = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavwall = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavwall = new TableInfo("favwall", _columnsFavwall, _foreignKeysFavwall, _indicesFavwall);
                final TableInfo _existingFavwall = TableInfo.read(_db, "favwall");
                if (!_infoFavwall.equals(_existingFavwall)) {
                    return new RoomOpenHelper.ValidationResult(false, "favwall(com.dalnenex.caller.tune.app.download.ringtones.callertune.RoomDatabase.FavWall).\n"
                            + " Expected:\n" + _infoFavwall + "\n"
                            + " Found:\n" + _existingFavwall);
                }
                // favlivewall has the same six columns as favwall in a different order, which
                // still validates because comparison is by name.
                final HashMap<String, TableInfo.Column> _columnsFavlivewall = new HashMap<String, TableInfo.Column>(6);
                _columnsFavlivewall.put("thumbpath", new TableInfo.Column("thumbpath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavlivewall.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavlivewall.put("imagepath", new TableInfo.Column("imagepath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavlivewall.put("premium", new TableInfo.Column("premium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavlivewall.put("catname", new TableInfo.Column("catname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavlivewall.put("ratio", new TableInfo.Column("ratio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavlivewall = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavlivewall = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavlivewall = new TableInfo("favlivewall", _columnsFavlivewall, _foreignKeysFavlivewall, _indicesFavlivewall);
                final TableInfo _existingFavlivewall = TableInfo.read(_db, "favlivewall");
                if (!_infoFavlivewall.equals(_existingFavlivewall)) {
                    return new RoomOpenHelper.ValidationResult(false, "favlivewall(com.dalnenex.caller.tune.app.download.ringtones.callertune.RoomDatabase.FavLiveWall).\n"
                            + " Expected:\n" + _infoFavlivewall + "\n"
                            + " Found:\n" + _existingFavlivewall);
                }
                // All three tables matched, so validation passes with no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2935c0525b22a63307b78d6735679285", "65f9d2c3daff483bd2cf234ec39d577f");
        // The database file name comes from the builder configuration; a null name makes the
        // SupportSQLiteOpenHelper keep the database in memory.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
                .name(databaseConfiguration.name)
                .callback(_openCallback)
                .build();
        // The configured factory decides which SQLite helper actually opens the file; this method
        // only returns it, and the database is opened on first use.
        final SupportSQLiteOpenHelper _helper = databaseConfiguration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table here has a full-text-search shadow table and no
        // views are declared.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only writes to these three table names notify observers, so any new entity table must be
        // added here as well.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favsongs","favwall","favlivewall");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so either every table is emptied or, if one
            // statement fails, none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `favsongs`");
            _db.execSQL("DELETE FROM `favwall`");
            _db.execSQL("DELETE FROM `favlivewall`");
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction first is required because the checkpoint and VACUUM below
            // cannot take effect inside it.
            super.endTransaction();
            // A FULL write-ahead-log checkpoint copies the deletions into the main database file,
            // and the returned cursor is closed at once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is not allowed inside a transaction, so it is skipped when the caller still
            // holds an outer one. The deleted rows are then removed, but the file is not shrunk.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO maps to an empty list, meaning none of them needs a type converter.
        _typeConvertersMap.put(FavSongsDao.class, Collections.emptyList());
        _typeConvertersMap.put(FavWallDao.class, Collections.emptyList());
        _typeConvertersMap.put(FavLiveWallDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        // An empty set: no auto-migration spec classes are required.
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Arrays.asList over an empty array gives a fixed-size empty list, so Room has no
        // automatic migrations to apply.
        List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public FavSongsDao getFavSongsDao() {
        // The fast path skips the lock once the DAO exists.
        if (_favSongsDao != null) {
            return _favSongsDao;
        } else {
            // The second null check inside the lock ensures that two threads racing past the first
            // check still create only one FavSongsDao_Impl per database.
            synchronized(this) {
                if(_favSongsDao == null) {
                    _favSongsDao = new FavSongsDao_Impl(this);
                }
                return _favSongsDao;
            }
        }
    }

    @Override
    public FavWallDao getFavWallDao() {
        // Same double-checked lazy creation as getFavSongsDao, guarded by the same lock on this
        // database.
        if (_favWallDao != null) {
            return _favWallDao;
        } else {
            synchronized(this) {
                if(_favWallDao == null) {
                    _favWallDao = new FavWallDao_Impl(this);
                }
                return _favWallDao;
            }
        }
    }

    @Override
    public FavLiveWallDao getFavLiveWallDao() {
        // Same double-checked lazy creation; all three getters share one lock, so creating one DAO
        // briefly blocks the others.
        if (_favLiveWallDao != null) {
            return _favLiveWallDao;
        } else {
            synchronized(this) {
                if(_favLiveWallDao == null) {
                    _favLiveWallDao = new FavLiveWallDao_Impl(this);
                }
                return _favLiveWallDao;
            }
        }
    }
}

/*
 * Concrete Room database for the favoritelist table. createOpenHelper gives RoomOpenHelper a
 * version-1 delegate that creates, validates and drops the schema and records the opened database,
 * then wraps it with the configured SQLite factory. The invalidation tracker watches favoritelist
 * only, clearAllTables empties it, and favoriteDao lazily builds one FavoriteDaoImpl that all
 * callers share.
 */
package com.garrelor.amazingfactsinhindi.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.facts.FavoriteDao;
import app.facts.FavoriteDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FavoriteDatabase_Impl extends FavoriteDatabase {

    /**
     * Volatile so that the double-checked locking in favoriteDao publishes a fully built instance
     * to other threads.
     */
    public volatile FavoriteDaoImpl favoriteDaoImpl;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1; a file at another version needs a migration from the configuration,
        // since this class supplies no auto-migrations.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void dropAllTables(SupportSQLiteDatabase database) {
                // Only favoritelist is dropped; room_master_table stays.
                database.execSQL("DROP TABLE IF EXISTS `favoritelist`");
                List<? extends RoomDatabase.Callback> callbacks = FavoriteDatabase_Impl.this.mCallbacks;

                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : FavoriteDatabase_Impl.this.mCallbacks) {
                    }
                }

            }

            @Override
            public final void onCreate(SupportSQLiteDatabase database) {
                List<? extends RoomDatabase.Callback> callbacks = FavoriteDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : FavoriteDatabase_Impl.this.mCallbacks) {
                    }
                }

            }

            @Override
            public final void onOpen(SupportSQLiteDatabase database) {
                // mDatabase and the invalidation tracker are set before user callbacks run, so
                // those callbacks see a ready database.
                FavoriteDatabase_Impl.this.mDatabase = database;
                FavoriteDatabase_Impl.this.internalInitInvalidationTracker(database);
                List<? extends RoomDatabase.Callback> callbacks = FavoriteDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : FavoriteDatabase_Impl.this.mCallbacks) {
                        callback.onOpen(database);
                    }
                }

            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase database) {
                // IF NOT EXISTS makes a rerun harmless; AUTOINCREMENT keeps SQLite from reusing
                // ids of deleted rows. column1 is the only required value column, and the TEXT
                // columns accept null.
                database.execSQL("CREATE TABLE IF NOT EXISTS `favoritelist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `column1` INTEGER NOT NULL, `column2` TEXT, `column3` TEXT, `column4` TEXT, `column5` TEXT, `column6` TEXT, `column7` TEXT, `column8` TEXT, `column9` TEXT, `column10` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash, which RoomOpenHelper compares on open with the
                // first hash passed below, to catch schema changes made without a version change.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a420999ee53943f00ec49832c88cfa3')");
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase database) {
                // Removes any FTS content-sync triggers Room created, before migrations run.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // One entry per column; the fourth argument is the primary-key position, 1 for id
                // and 0 for columns outside the key.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(11);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("column1", new TableInfo.Column("column1", "INTEGER", true, 0, null, 1));
                hashMap.put("column2", new TableInfo.Column("column2", "TEXT", false, 0, null, 1));
                hashMap.put("column3", new TableInfo.Column("column3", "TEXT", false, 0, null, 1));
                hashMap.put("column4", new TableInfo.Column("column4", "TEXT", false, 0, null, 1));
                hashMap.put("column5", new TableInfo.Column("column5", "TEXT", false, 0, null, 1));
                hashMap.put("column6", new TableInfo.Column("column6", "TEXT", false, 0, null, 1));
                hashMap.put("column7", new TableInfo.Column("column7", "TEXT", false, 0, null, 1));
                hashMap.put("column8", new TableInfo.Column("column8", "TEXT", false, 0, null, 1));
                hashMap.put("column9", new TableInfo.Column("column9", "TEXT", false, 0, null, 1));
                hashMap.put("column10", new TableInfo.Column("column10", "TEXT", false, 0, null, 1));

                // The expected foreign keys and indices are both empty.
                HashSet hashSet = new HashSet<>(0);
                HashSet hashSet1 = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo("favoritelist", hashMap, hashSet, hashSet1);
                TableInfo existingTableInfo = TableInfo.read(database, "favoritelist");
                // An invalid result carries the expected and found layouts, and RoomOpenHelper
                // turns it into an exception when the database opens.
                if (!tableInfo.equals(existingTableInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "favoritelist(com.garrelor.amazingfactsinhindi.database.FavoriteList).\n Expected:\n" + tableInfo + "\n Found:\n" + existingTableInfo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

        }, "2a420999ee53943f00ec49832c88cfa3", "10b63c9d36e6a6cfabe974bb0979b1b0");

        Context context = config.context;
        String name = config.name;

        // Checked before the configuration is built, so a missing context fails with a clear
        // message.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // A null name gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false);
        return config.sqliteOpenHelperFactory.create(configuration);

    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        // FavoriteDao needs no type converters.
        hashMap.put(FavoriteDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No views or shadow tables, so the tracker maps only favoritelist.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap1 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap1, "favoritelist");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the configuration allows main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction, and the finally block ends it even when the delete
            // throws.
            super.beginTransaction();
            db.execSQL("DELETE FROM `favoritelist`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint flushes the write-ahead log first; VACUUM runs only outside a
            // transaction because SQLite rejects it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final FavoriteDao favoriteDao() {
        // The fast path reads without the lock; the second check inside the lock makes sure two
        // racing threads create only one instance.
        if (this.favoriteDaoImpl != null) {
            return this.favoriteDaoImpl;
        } else {
            synchronized (this) {
                if (this.favoriteDaoImpl == null) {
                    this.favoriteDaoImpl = new FavoriteDaoImpl(this);
                }

                return this.favoriteDaoImpl;
            }
        }
    }

}

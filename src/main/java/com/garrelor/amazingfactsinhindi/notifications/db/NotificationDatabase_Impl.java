/*
 * Implements the Room database for the single `notificationfacts` table at schema version 1.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, validates and opens that
 * table. createInvalidationTracker watches the table for changes, clearAllTables empties it, and
 * getNotificationDao lazily builds one shared DAO bound to this database. The first hash string
 * passed to RoomOpenHelper is the same literal that createAllTables writes into room_master_table,
 * so later opens can compare the stored value with it.
 */
package com.garrelor.amazingfactsinhindi.notifications.db;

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

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.notification.NotificationDao;
import app.notification.NotificationDaoImpl;

@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class NotificationDatabase_Impl extends NotificationDatabase {
  // Cached DAO instance; it is volatile so the unlocked null check in getNotificationDao sees an
  // instance published by another thread's synchronized block.
  public volatile NotificationDaoImpl notificationDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version that RoomOpenHelper compares with the
    // stored database version to decide between create, open or migrate.
    final RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        // The column set here must match onValidateSchema exactly: `id` is an autoincrement
        // non-null primary key and the other 14 columns are nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notificationfacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `title` TEXT, `body` TEXT, `image` TEXT, `catid` TEXT, `url` TEXT, `imageid` TEXT, `imagename` TEXT, `promotionurl` TEXT, `promotionimage` TEXT, `slideid` TEXT, `slidename` TEXT, `slideimage` TEXT, `extra` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row, so re-running creation overwrites the
        // stored identity hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27301c62860b5333a815c8784aa76283')");
      }

      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        // Only the data table is dropped; room_master_table stays in place.
        db.execSQL("DROP TABLE IF EXISTS `notificationfacts`");
        final List<? extends RoomDatabase.Callback> _callbacks = NotificationDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            _callbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = NotificationDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            _callbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void onOpen(final SupportSQLiteDatabase db) {
        // The open database is stored and the invalidation tracker is set up on it before any
        // registered callback's onOpen runs, so those callbacks see a ready database.
        NotificationDatabase_Impl.this.mDatabase = db;
        NotificationDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = NotificationDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            _callbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public final void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public final void onPreMigrate(final SupportSQLiteDatabase db) {
        // Any FTS content-sync triggers are removed before a migration runs; onPostMigrate then
        // has nothing to restore.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Builds the expected shape of `notificationfacts`: `id` is marked not-null with
        // primary-key position 1, and every other column is nullable with position 0, meaning it
        // is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsNotificationList = new HashMap<String, TableInfo.Column>(15);
        _columnsNotificationList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNotificationList.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsNotificationList.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNotificationList.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        _columnsNotificationList.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsNotificationList.put("catid", new TableInfo.Column("catid", "TEXT", false, 0, null, 1));
        _columnsNotificationList.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsNotificationList.put("imageid", new TableInfo.Column("imageid", "TEXT", false, 0, null, 1));
        _columnsNotificationList.put("imagename", new TableInfo.Column("imagename", "TEXT", false, 0, null, 1));
        _columnsNotificationList.put("promotionurl", new TableInfo.Column("promotionurl", "TEXT", false, 0, null, 1));
        _columnsNotificationList.put("promotionimage", new TableInfo.Column("promotionimage", "TEXT", false, 0, null, 1));
        _columnsNotificationList.put("slideid", new TableInfo.Column("slideid", "TEXT", false, 0, null, 1));
        _columnsNotificationList.put("slidename", new TableInfo.Column("slidename", "TEXT", false, 0, null, 1));
        _columnsNotificationList.put("slideimage", new TableInfo.Column("slideimage", "TEXT", false, 0, null, 1));
        _columnsNotificationList.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, 1));
        // The expected table has no foreign keys and no indices.
        final HashSet _foreignKeysNotificationList = new HashSet(0);
        final HashSet _indicesNotificationList = new HashSet(0);
        final TableInfo _infoNotificationList = new TableInfo("notificationfacts", _columnsNotificationList, _foreignKeysNotificationList, _indicesNotificationList);
        // Reads the live table's actual columns, keys and indices from the open database so they
        // can be compared with the expected shape.
        final TableInfo _existingNotificationList = TableInfo.read(db, "notificationfacts");
        // Any difference, such as a renamed column, a changed type or a changed nullability, fails
        // validation, and the message prints both shapes side by side for diagnosis.
        if (!_infoNotificationList.equals(_existingNotificationList)) {
          return new RoomOpenHelper.ValidationResult(false, "notificationfacts(com.garrelor.amazingfactsinhindi.notifications.db.NotificationList).\n"
                  + " Expected:\n" + _infoNotificationList + "\n"
                  + " Found:\n" + _existingNotificationList);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "27301c62860b5333a815c8784aa76283", "636f5c80a47d22c9b61acc7f3384e7ea");
    final Context context = configuration.context;
    final String name = configuration.name;
    // Creation stops here if the configuration has no context, because the SQLite helper cannot be
    // built without one.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The helper configuration uses the database name from the Room configuration, and a null name
    // gives an in-memory database; the opening callback is the RoomOpenHelper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, openCallback, false, false);
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Without shadow tables or views, `notificationfacts` is the only table the tracker observes,
    // so observers are notified only for changes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notificationfacts");
  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so moving past version 1 needs migrations supplied through the
    // configuration.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Declares that the DAO needs no type converters.
    _typeConvertersMap.put(NotificationDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // The base class refuses to run this on the main thread, because the delete and VACUUM below
    // can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, and endTransaction in the finally block closes it
      // even if the delete throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notificationfacts`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint first moves pending pages into the main file. VACUUM then reclaims
      // the freed space, but it is skipped while an outer transaction is still open, because
      // SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final NotificationDao getNotificationDao() {
    // Double-checked locking: the fast path returns without locking, and the second null check
    // inside the lock stops two racing threads from each building a DAO.
    if (notificationDao != null) {
      return notificationDao;
    } else {
      synchronized(this) {
        if(notificationDao == null) {
          notificationDao = new NotificationDaoImpl(this);
        }
        return notificationDao;
      }
    }
  }
}

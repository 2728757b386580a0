package com.garrelor.amazingfactsinhindi.notifications.db;

import android.content.Context;

import e1.j_2;
import e1.o;
import e1.y_2;
import e1.z;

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
  // Created lazily by getNotificationDao; volatile so the unlocked first read there sees a fully
  // built instance.
  public volatile NotificationDaoImpl notificationDao;

  @Override
  public final i1.c_2 e(final j_2 configuration) {
    // The first hash passed after this callback must equal the identity_hash inserted below; both
    // are literals and must change together with the schema.
    final z openCallback = new z(configuration, new z.a_2(1) {
      @Override
      public final void a(final j1.a_2 db) {
        // This column list must stay identical to the expected columns built in g, or validation
        // on open fails.
        db.n("CREATE TABLE IF NOT EXISTS `notificationfacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `title` TEXT, `body` TEXT, `image` TEXT, `catid` TEXT, `url` TEXT, `imageid` TEXT, `imagename` TEXT, `promotionurl` TEXT, `promotionimage` TEXT, `slideid` TEXT, `slidename` TEXT, `slideimage` TEXT, `extra` TEXT)");
        db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id combined with OR REPLACE keeps a single identity row even if this runs
        // again.
        db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27301c62860b5333a815c8784aa76283')");
      }

      @Override
      public final void b(final j1.a_2 db) {
        // Discards every stored notification row.
        db.n("DROP TABLE IF EXISTS `notificationfacts`");
        final List<y_2.b_2> _callbacks = NotificationDatabase_Impl.this.f;
        if (_callbacks != null) {
          int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // Each registered callback is only touched through getClass(); none of its methods run
            // here.
            _callbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void c() {
        final List<y_2.b_2> _callbacks = NotificationDatabase_Impl.this.f;
        if (_callbacks != null) {
          int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            _callbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public final void d(final j1.a_2 db) {
        // The handle is stored first, so it is already set while k(db) and each callback's a(db)
        // run.
        NotificationDatabase_Impl.this.a = db;
        NotificationDatabase_Impl.this.k(db);
        final List<y_2.b_2> _callbacks = NotificationDatabase_Impl.this.f;
        if (_callbacks != null) {
          int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            _callbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public final void e() {
      }

      @Override
      public final void f(final j1.a_2 db) {
        g1.c_2.a(db);
      }

      // Builds the expected layout of notificationfacts and compares it with the table actually
      // found; returns false with both descriptions on mismatch, otherwise true with no message.
      @Override
      public final z.b_2 g(final j1.a_2 db) {
        // Capacity 15 matches the fifteen columns added below.
        final HashMap<String, g1.d_2.a_2> _columnsNotificationList = new HashMap<String, g1.d_2.a_2>(15);
        // Each entry must agree with the CREATE TABLE statement; id alone differs from the rest in
        // its first and last arguments, as it alone is the primary key and NOT NULL.
        _columnsNotificationList.put("id", new g1.d_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsNotificationList.put("type", new g1.d_2.a_2(0, 1, "type", "TEXT", null, false));
        _columnsNotificationList.put("title", new g1.d_2.a_2(0, 1, "title", "TEXT", null, false));
        _columnsNotificationList.put("body", new g1.d_2.a_2(0, 1, "body", "TEXT", null, false));
        _columnsNotificationList.put("image", new g1.d_2.a_2(0, 1, "image", "TEXT", null, false));
        _columnsNotificationList.put("catid", new g1.d_2.a_2(0, 1, "catid", "TEXT", null, false));
        _columnsNotificationList.put("url", new g1.d_2.a_2(0, 1, "url", "TEXT", null, false));
        _columnsNotificationList.put("imageid", new g1.d_2.a_2(0, 1, "imageid", "TEXT", null, false));
        _columnsNotificationList.put("imagename", new g1.d_2.a_2(0, 1, "imagename", "TEXT", null, false));
        _columnsNotificationList.put("promotionurl", new g1.d_2.a_2(0, 1, "promotionurl", "TEXT", null, false));
        _columnsNotificationList.put("promotionimage", new g1.d_2.a_2(0, 1, "promotionimage", "TEXT", null, false));
        _columnsNotificationList.put("slideid", new g1.d_2.a_2(0, 1, "slideid", "TEXT", null, false));
        _columnsNotificationList.put("slidename", new g1.d_2.a_2(0, 1, "slidename", "TEXT", null, false));
        _columnsNotificationList.put("slideimage", new g1.d_2.a_2(0, 1, "slideimage", "TEXT", null, false));
        _columnsNotificationList.put("extra", new g1.d_2.a_2(0, 1, "extra", "TEXT", null, false));
        // Both sets stay empty because the table declares no foreign keys or indices.
        final HashSet _foreignKeysNotificationList = new HashSet(0);
        final HashSet _indicesNotificationList = new HashSet(0);
        final g1.d_2 _infoNotificationList = new g1.d_2("notificationfacts", _columnsNotificationList, _foreignKeysNotificationList, _indicesNotificationList);
        final g1.d_2 _existingNotificationList = g1.d_2.a(db, "notificationfacts");
        if (!_infoNotificationList.equals(_existingNotificationList)) {
          return new z.b_2("notificationfacts(com.garrelor.amazingfactsinhindi.notifications.db.NotificationList).\n"
                  + " Expected:\n" + _infoNotificationList + "\n"
                  + " Found:\n" + _existingNotificationList, false);
        }
        return new z.b_2(null, true);
      }
    }, "27301c62860b5333a815c8784aa76283", "636f5c80a47d22c9b61acc7f3384e7ea");
    final Context context = configuration.b;
    final String name = configuration.c;
    // A missing context is rejected here; name is passed on unchecked.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final i1.c_2.b_2 _sqliteConfig = new i1.c_2.b_2(context, name, openCallback, false);
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public final o d() {
    // No shadow tables or views; notificationfacts is the only table handed to o.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new o(this, _shadowTablesMap, _viewTables, "notificationfacts");
  }

  @Override
  public final List<f1.b_2> f() {
    // Returns an empty fixed-size list; adding to it throws.
    return Arrays.asList(new f1.b_2[0]);
  }

  @Override
  public final Set<Class<? extends f1.a_2>> g() {
    // A new empty, mutable set on every call.
    final HashSet<Class<? extends f1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends f1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final NotificationDao getNotificationDao() {
    // Double-checked: the fast path skips the lock once the DAO exists, and the second null check
    // inside the lock stops two threads each building one.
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

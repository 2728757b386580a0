package com.garrelor.amazingfactsinhindi.database;

import android.content.Context;

import e1.j_2;
import e1.o;
import e1.y_2;
import e1.z;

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
     * Volatile so the unlocked read in favoriteDao sees a fully built instance.
     */
    public volatile FavoriteDaoImpl favoriteDaoImpl;

    @Override
    public final i1.c_2 e(j_2 config) {
        z openHelper = new z(config, new z.a_2(1) {
            @Override
            public final void b(j1.a_2 database) {
                database.n("DROP TABLE IF EXISTS `favoritelist`");
                List<y_2.b_2> callbacks = FavoriteDatabase_Impl.this.f;

                if (callbacks != null) {
                    for (y_2.b_2 callback : FavoriteDatabase_Impl.this.f) {
                    }
                }

            }

            @Override
            public final void c() {
                List<y_2.b_2> callbacks = FavoriteDatabase_Impl.this.f;
                if (callbacks != null) {
                    for (y_2.b_2 callback : FavoriteDatabase_Impl.this.f) {
                    }
                }

            }

            @Override
            public final void d(j1.a_2 database) {
                // Stored before k and the callbacks run, so they work on the opened database.
                FavoriteDatabase_Impl.this.a = database;
                FavoriteDatabase_Impl.this.k(database);
                List<y_2.b_2> callbacks = FavoriteDatabase_Impl.this.f;
                if (callbacks != null) {
                    for (y_2.b_2 callback : FavoriteDatabase_Impl.this.f) {
                        callback.a(database);
                    }
                }

            }

            @Override
            public final void a(j1.a_2 database) {
                // The hash written to row 42 must match the first hash passed to z below, or the
                // stored schema will not be recognised.
                database.n("CREATE TABLE IF NOT EXISTS `favoritelist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `column1` INTEGER NOT NULL, `column2` TEXT, `column3` TEXT, `column4` TEXT, `column5` TEXT, `column6` TEXT, `column7` TEXT, `column8` TEXT, `column9` TEXT, `column10` TEXT)");
                database.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a420999ee53943f00ec49832c88cfa3')");
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(j1.a_2 database) {
                g1.c_2.a(database);
            }

            @Override
            public final z.b_2 g(j1.a_2 database) {
                // Must list the same columns, types and nullability as the CREATE TABLE above.
                // Only id and column1 are NOT NULL there and marked true here. Any difference
                // makes validation fail.
                HashMap<String, g1.d_2.a_2> hashMap = new HashMap<>(11);
                hashMap.put("id", new g1.d_2.a_2(1, 1, "id", "INTEGER", null, true));
                hashMap.put("column1", new g1.d_2.a_2(0, 1, "column1", "INTEGER", null, true));
                hashMap.put("column2", new g1.d_2.a_2(0, 1, "column2", "TEXT", null, false));
                hashMap.put("column3", new g1.d_2.a_2(0, 1, "column3", "TEXT", null, false));
                hashMap.put("column4", new g1.d_2.a_2(0, 1, "column4", "TEXT", null, false));
                hashMap.put("column5", new g1.d_2.a_2(0, 1, "column5", "TEXT", null, false));
                hashMap.put("column6", new g1.d_2.a_2(0, 1, "column6", "TEXT", null, false));
                hashMap.put("column7", new g1.d_2.a_2(0, 1, "column7", "TEXT", null, false));
                hashMap.put("column8", new g1.d_2.a_2(0, 1, "column8", "TEXT", null, false));
                hashMap.put("column9", new g1.d_2.a_2(0, 1, "column9", "TEXT", null, false));
                hashMap.put("column10", new g1.d_2.a_2(0, 1, "column10", "TEXT", null, false));

                HashSet hashSet = new HashSet<>(0);
                HashSet hashSet1 = new HashSet<>(0);
                g1.d_2 tableInfo = new g1.d_2("favoritelist", hashMap, hashSet, hashSet1);
                // Reads the columns actually present in the opened database for comparison.
                g1.d_2 existingTableInfo = g1.d_2.a(database, "favoritelist");
                if (!tableInfo.equals(existingTableInfo)) {
                    // A mismatch is reported as a failed result holding both the expected and
                    // found descriptions.
                    return new z.b_2("favoritelist(com.garrelor.amazingfactsinhindi.database.FavoriteList).\n Expected:\n" + tableInfo + "\n Found:\n" + existingTableInfo, false);
                }
                return new z.b_2(null, true);
            }

        }, "2a420999ee53943f00ec49832c88cfa3", "10b63c9d36e6a6cfabe974bb0979b1b0");

        Context context = config.b;
        String name = config.c;

        // A configuration without a context is rejected before the open helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        i1.c_2.b_2 configuration = new i1.c_2.b_2(context, name, openHelper, false);
        return config.a.a(configuration);

    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        Map<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(FavoriteDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final List f() {
        return Arrays.asList();
    }

    @Override
    public final Set<Class<? extends f1.a_2>> g() {
        return new HashSet<>();
    }

    @Override
    public final o d() {
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap1 = new HashMap<>(0);
        // Both maps are empty; favoritelist is the only table name passed.
        return new o(this, hashMap, hashMap1, "favoritelist");
    }

    @Override
    public final FavoriteDao favoriteDao() {
        // Double-checked locking: the fast path skips the lock. The second check inside the lock
        // ensures only one FavoriteDaoImpl is ever created.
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

/*
 * Room database whose single entry point hands out the FavoriteDao.
 */
package com.garrelor.amazingfactsinhindi.database;

import androidx.room.RoomDatabase;

import app.facts.FavoriteDao;

public abstract class FavoriteDatabase extends RoomDatabase {
    public abstract FavoriteDao favoriteDao();
}

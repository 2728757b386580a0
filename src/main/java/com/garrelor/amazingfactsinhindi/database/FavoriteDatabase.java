package com.garrelor.amazingfactsinhindi.database;

import e1.y_2;

import app.facts.FavoriteDao;

/**
 * FavoriteDatabase_Impl supplies the concrete favoriteDao.
 */
public abstract class FavoriteDatabase extends y_2 {
    public abstract FavoriteDao favoriteDao();
}

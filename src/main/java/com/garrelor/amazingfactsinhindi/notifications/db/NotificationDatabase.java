/*
 * Room database base type whose one DAO gives access to stored notification data.
 */
package com.garrelor.amazingfactsinhindi.notifications.db;

import androidx.room.RoomDatabase;

import app.notification.NotificationDao;

public abstract class NotificationDatabase extends RoomDatabase {
 public abstract NotificationDao getNotificationDao();
}

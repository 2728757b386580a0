package com.garrelor.amazingfactsinhindi.notifications.db;

import e1.y_2;

import app.notification.NotificationDao;

/**
 * Abstract base; the concrete subclass supplies the schema and the DAO.
 */
public abstract class NotificationDatabase extends y_2 {
 public abstract NotificationDao getNotificationDao();
}

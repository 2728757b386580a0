/*
 * Declares reading every stored notification and inserting one; NotificationDaoImpl implements
 * both.
 */
package app.notification;

import java.util.ArrayList;

public interface NotificationDao {

    ArrayList getAll();

    void insert(NotificationItem item);
}

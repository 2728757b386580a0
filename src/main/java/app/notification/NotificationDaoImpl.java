/*
 * Runs the two notification queries against a Room database. getAll issues a fixed select, reads
 * each cursor row into a new NotificationItem and returns the list. insert wraps
 * NotificationInsertionAdapter's prepared insert in a transaction on the same database. Both
 * methods assert they are not inside a suspending transaction before they touch the database.
 */
package app.notification;

import android.database.Cursor;

import com.garrelor.amazingfactsinhindi.notifications.db.NotificationDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NotificationDaoImpl implements NotificationDao {
    public final RoomDatabase database;
    /**
     * Built once per DAO, so its prepared INSERT statement can be reused across insert calls.
     */
    public final NotificationInsertionAdapter insertionAdapter;

    public NotificationDaoImpl(NotificationDatabase notificationDatabase) {
        this.database = notificationDatabase;
        this.insertionAdapter = new NotificationInsertionAdapter(notificationDatabase);
        new AtomicBoolean(false);
    }

    @Override
    public final ArrayList getAll() {
        // The query takes no bind arguments, hence 0. Rows come back with the highest id first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from notificationfacts order by id desc ", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor;
        cursor = this.database.query(query);
        try {
            // Column positions are resolved by name once, before the loop. A missing column throws
            // IllegalArgumentException, and the finally block below still closes the cursor and
            // releases the query.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "body");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int catIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "catid");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageid");
            int imageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagename");
            int promotionUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotionurl");
            int promotionImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "promotionimage");
            int slideIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slideid");
            int slideNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slidename");
            int slideImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slideimage");
            int extraIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            // The row count only sizes the list; an empty table returns an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                NotificationItem notification = new NotificationItem();
                // id is read as a plain int. Each text column is checked with isNull first, so a
                // SQL NULL becomes a Java null.
                notification.id = cursor.getInt(idIndex);
                notification.type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                String extra = null;
                notification.title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                notification.body = cursor.isNull(bodyIndex) ? null : cursor.getString(bodyIndex);
                notification.image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                notification.catId = cursor.isNull(catIdIndex) ? null : cursor.getString(catIdIndex);
                notification.url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                notification.imageId = cursor.isNull(imageIdIndex) ? null : cursor.getString(imageIdIndex);
                notification.imageName = cursor.isNull(imageNameIndex) ? null : cursor.getString(imageNameIndex);
                notification.promotionUrl = cursor.isNull(promotionUrlIndex) ? null : cursor.getString(promotionUrlIndex);
                notification.promotionImage = cursor.isNull(promotionImageIndex) ? null : cursor.getString(promotionImageIndex);
                notification.slideId = cursor.isNull(slideIdIndex) ? null : cursor.getString(slideIdIndex);
                notification.slideName = cursor.isNull(slideNameIndex) ? null : cursor.getString(slideNameIndex);
                notification.slideImage = cursor.isNull(slideImageIndex) ? null : cursor.getString(slideImageIndex);
                // extra follows the same NULL rule through a local that starts as null for each
                // row.
                if (!cursor.isNull(extraIndex)) {
                    extra = cursor.getString(extraIndex);
                }
                notification.extra = extra;
                arrayList.add(notification);
            }
            return arrayList;
        }
        finally {
            // cursor.close() and query.release() run even when a column lookup or row read throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void insert(NotificationItem notification) {
        // The insert runs in its own transaction. setTransactionSuccessful is reached only if the
        // insert does not throw; on failure endTransaction rolls the insert back and the exception
        // passes to the caller.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(notification);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

}

package app.notification;

import android.database.Cursor;

import com.garrelor.amazingfactsinhindi.notifications.db.NotificationDatabase;

import e1.a0_2;
import e1.y_2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NotificationDaoImpl implements NotificationDao {
    public final y_2 database;
    public final NotificationInsertionAdapter insertionAdapter;

    public NotificationDaoImpl(NotificationDatabase notificationDatabase) {
        this.database = notificationDatabase;
        this.insertionAdapter = new NotificationInsertionAdapter(notificationDatabase);
        new AtomicBoolean(false);
    }

    /**
     * Returns every row, highest id first. An empty table gives an empty list, never null.
     */
    @Override
    public final ArrayList getAll() {
        a0_2 query = a0_2.f(0, "select * from notificationfacts order by id desc ");
        this.database.b();
        Cursor cursor;
        cursor = this.database.l(query);
        try {
            // Columns are found by name once, so the loop does not depend on the order select *
            // returns them in.
            int idIndex = g1.b_2.a(cursor, "id");
            int typeIndex = g1.b_2.a(cursor, "type");
            int titleIndex = g1.b_2.a(cursor, "title");
            int bodyIndex = g1.b_2.a(cursor, "body");
            int imageIndex = g1.b_2.a(cursor, "image");
            int catIdIndex = g1.b_2.a(cursor, "catid");
            int urlIndex = g1.b_2.a(cursor, "url");
            int imageIdIndex = g1.b_2.a(cursor, "imageid");
            int imageNameIndex = g1.b_2.a(cursor, "imagename");
            int promotionUrlIndex = g1.b_2.a(cursor, "promotionurl");
            int promotionImageIndex = g1.b_2.a(cursor, "promotionimage");
            int slideIdIndex = g1.b_2.a(cursor, "slideid");
            int slideNameIndex = g1.b_2.a(cursor, "slidename");
            int slideImageIndex = g1.b_2.a(cursor, "slideimage");
            int extraIndex = g1.b_2.a(cursor, "extra");
            // Sized from the row count up front, so the list does not regrow while rows are added.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                NotificationItem notification = new NotificationItem();
                notification.id = cursor.getInt(idIndex);
                notification.type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                // Declared inside the loop, so a NULL extra leaves the field null and never
                // carries over the previous row's value.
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
                if (!cursor.isNull(extraIndex)) {
                    extra = cursor.getString(extraIndex);
                }
                notification.extra = extra;
                arrayList.add(notification);
            }
            return arrayList;
        }
        finally {
            // cursor.close() and query.p() run even when a column lookup or row read throws.
            cursor.close();
            query.p();
        }
    }

    /**
     * The finally block runs j() whether or not the insert throws. m() is reached only when e()
     * returns normally.
     */
    @Override
    public final void insert(NotificationItem notification) {
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.e(notification);
            this.database.m();
        } finally {
            this.database.j();
        }
    }

}

/*
 * Gives Room's EntityInsertionAdapter the SQL and the bindings for storing one NotificationItem
 * row in notificationfacts. createQuery builds an insert that lists fifteen columns, and bind
 * fills the fifteen placeholders from the item's fields in the same order. NotificationDaoImpl
 * calls insert inside its transaction.
 */
package app.notification;

import com.garrelor.amazingfactsinhindi.notifications.db.NotificationDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The database passed in is the one whose transactions NotificationDaoImpl opens around insert.
 */
public final class NotificationInsertionAdapter extends EntityInsertionAdapter<NotificationItem> {
    public NotificationInsertionAdapter(NotificationDatabase notificationDatabase) {
        super(notificationDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, NotificationItem notification) {
        // id is always bound as a number. nullif in the query turns 0 into NULL, so an item whose
        // id is still 0 inserts NULL for id.
        statement.bindLong(1, notification.id);
        String type = notification.type;
        // Each string field is bound with bindNull when it is null, since bindString does not
        // accept a null value.
        if (type == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, type);
        }
        String title = notification.title;
        if (title == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, title);
        }
        String body = notification.body;
        if (body == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, body);
        }
        String image = notification.image;
        if (image == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, image);
        }
        String catId = notification.catId;
        if (catId == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, catId);
        }
        String url = notification.url;
        if (url == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, url);
        }
        String imageId = notification.imageId;
        if (imageId == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, imageId);
        }
        String imageName = notification.imageName;
        if (imageName == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, imageName);
        }
        String promotionUrl = notification.promotionUrl;
        if (promotionUrl == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, promotionUrl);
        }
        String promotionImage = notification.promotionImage;
        if (promotionImage == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, promotionImage);
        }
        String slideId = notification.slideId;
        if (slideId == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, slideId);
        }
        String slideName = notification.slideName;
        if (slideName == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, slideName);
        }
        String slideImage = notification.slideImage;
        if (slideImage == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, slideImage);
        }
        String extra = notification.extra;
        if (extra == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, extra);
        }
    }

    @Override
    public final String createQuery() {
        StringBuilder sb = new StringBuilder();
        // OR ABORT makes a constraint violation, such as a duplicate key, fail the statement with
        // an exception instead of replacing or skipping the row.
        sb.append("INSERT OR ABORT INTO `");
        sb.append("notificationfacts");
        sb.append("` (`");
        sb.append("id");
        sb.append("`,`");
        sb.append("type");
        sb.append("`,`");
        sb.append("title");
        sb.append("`,`");
        sb.append("body");
        sb.append("`,`");
        sb.append("image");
        sb.append("`,`");
        sb.append("catid");
        sb.append("`,`");
        sb.append("url");
        sb.append("`,`");
        sb.append("imageid");
        sb.append("`,`");
        sb.append("imagename");
        sb.append("`,`");
        sb.append("promotionurl");
        sb.append("`,`");
        sb.append("promotionimage");
        sb.append("`,`");
        sb.append("slideid");
        sb.append("`,`");
        sb.append("slidename");
        sb.append("`,`");
        sb.append("slideimage");
        sb.append("`,`");
        sb.append("extra");
        // There are fifteen placeholders, and the first is wrapped in nullif(?, 0): binding id 5
        // stores 5, while binding 0 stores NULL.
        sb.append("`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return sb.toString();
    }
}

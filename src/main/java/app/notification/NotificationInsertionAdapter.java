package app.notification;

import com.garrelor.amazingfactsinhindi.notifications.db.NotificationDatabase;

import e1.l_2;

public final class NotificationInsertionAdapter extends l_2 {
    public NotificationInsertionAdapter(NotificationDatabase notificationDatabase) {
        super(notificationDatabase);
    }

    /**
     * Positions 1 to 15 must follow the column list in b() in the same order. A new column has to
     * be added to both, or values shift into the wrong columns.
     */
    @Override
    public final void d(i1.f_2 statement, Object entity) {
        NotificationItem notification = (NotificationItem) entity;
        // b() wraps this position in nullif, so an id of 0 is sent as NULL rather than stored as
        // 0.
        statement.E(1, notification.id);
        // Every string field has its own null branch at the same position, so a null field never
        // reaches the string-binding call.
        String type = notification.type;
        if (type == null) {
            statement.a0(2);
        } else {
            statement.o(2, type);
        }
        String title = notification.title;
        if (title == null) {
            statement.a0(3);
        } else {
            statement.o(3, title);
        }
        String body = notification.body;
        if (body == null) {
            statement.a0(4);
        } else {
            statement.o(4, body);
        }
        String image = notification.image;
        if (image == null) {
            statement.a0(5);
        } else {
            statement.o(5, image);
        }
        String catId = notification.catId;
        if (catId == null) {
            statement.a0(6);
        } else {
            statement.o(6, catId);
        }
        String url = notification.url;
        if (url == null) {
            statement.a0(7);
        } else {
            statement.o(7, url);
        }
        String imageId = notification.imageId;
        if (imageId == null) {
            statement.a0(8);
        } else {
            statement.o(8, imageId);
        }
        String imageName = notification.imageName;
        if (imageName == null) {
            statement.a0(9);
        } else {
            statement.o(9, imageName);
        }
        String promotionUrl = notification.promotionUrl;
        if (promotionUrl == null) {
            statement.a0(10);
        } else {
            statement.o(10, promotionUrl);
        }
        String promotionImage = notification.promotionImage;
        if (promotionImage == null) {
            statement.a0(11);
        } else {
            statement.o(11, promotionImage);
        }
        String slideId = notification.slideId;
        if (slideId == null) {
            statement.a0(12);
        } else {
            statement.o(12, slideId);
        }
        String slideName = notification.slideName;
        if (slideName == null) {
            statement.a0(13);
        } else {
            statement.o(13, slideName);
        }
        String slideImage = notification.slideImage;
        if (slideImage == null) {
            statement.a0(14);
        } else {
            statement.o(14, slideImage);
        }
        String extra = notification.extra;
        if (extra == null) {
            statement.a0(15);
        } else {
            statement.o(15, extra);
        }
    }

    /**
     * Under INSERT OR ABORT, a constraint conflict backs out only this statement and throws. Rows
     * written earlier in the same transaction stay.
     */
    @Override
    public final String b() {
        StringBuilder sb = new StringBuilder();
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
        // Fifteen placeholders, one per column above. Only the first is wrapped in nullif(?, 0).
        sb.append("`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return sb.toString();
    }
}

/*
 * A plain data holder with one public field per column and no logic; the String fields are null
 * until set, and id starts at zero.
 */
package app.notification;

/**
 * One stored push message, a row of the notificationfacts table.
 */
public class NotificationItem {
    public int id;
    public String type;
    public String title;
    public String body;
    public String image;
    public String catId;
    public String url;
    public String imageId;
    public String imageName;
    public String promotionUrl;
    public String promotionImage;
    public String slideId;
    public String slideName;
    public String slideImage;
    public String extra;
}

/*
 * A read-only model that Gson fills by field name. With no setters, the getters return what the
 * JSON held: null for a missing String and 0 for a missing id.
 */
package models;

/**
 * The house ad of fetch_ads.php. type is "app", "youtube", "instagram" or anything else for a
 * web page; link holds the package name, video id, user name or URL to match.
 */
public class AdItem {

    private int id;
    private String type;
    private String link;
    private String image;

    public final int getId() {
        return id;
    }

    public final String getType() {
        return type;
    }

    public final String getLink() {
        return link;
    }

    public final String getImage() {
        return image;
    }
}

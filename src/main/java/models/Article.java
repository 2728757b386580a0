/*
 * A read-only Gson model; a missing key leaves id at 0 and image null.
 */
package models;

/**
 * One article card of fetch_slide.php and fetch_slide_name.php. Its id selects the slide images
 * of fetch_slide_image.php.
 */
public class Article {

    private int id;
    private String image;

    public final int getId() {
        return id;
    }

    public final String getImage() {
        return image;
    }
}

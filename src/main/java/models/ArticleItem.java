/*
 * A read-only Gson model; image is null if the key is missing.
 */
package models;

/**
 * One slide image of an article, from fetch_slide_image.php.
 */
public class ArticleItem {

    private String image;

    public final String getImage() {
        return image;
    }
}

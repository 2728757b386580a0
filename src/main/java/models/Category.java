/*
 * A read-only Gson model. getImageUrl returns the field filled from the "image" key.
 */
package models;

/**
 * One category of fetch_category.php. The JSON keys are the field names.
 */
public class Category {

    private int id;
    private String name;
    private String image;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getImageUrl() {
        return image;
    }
}

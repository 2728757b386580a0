/*
 * A read-only Gson model; missing keys leave id at 0 and the Strings null.
 */
package models;

/**
 * One offer of fetch_earnmoney.php: an image that opens url.
 */
public class EarnMoneyItem {

    private int id;
    private String image;
    private String url;

    public final int getId() {
        return id;
    }

    public final String getImage() {
        return image;
    }

    public final String getUrl() {
        return url;
    }
}

/*
 * Gson fills count by field name; a reply without it leaves count at 0.
 */
package models;

/**
 * The answer of min_count.php: the number of house ads, where the image slider's ad counter
 * starts and wraps to.
 */
public class AdCountResponse {

    private int count;

    public final int getCount() {
        return count;
    }
}

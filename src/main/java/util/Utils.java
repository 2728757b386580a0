package util;

/**
 * MainActivity creates one in its constructor and uses nothing of it.
 */
public class Utils {
}

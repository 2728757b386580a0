package app.ui2;

/**
 * Marks the screen that DownloadedImageAdapter opens images for. It declares nothing: the click
 * handler casts the listener to YourDownloadActivity.
 */
public interface DownloadActionListener {
}

package app.facts.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Media scanner listener that ignores the scan result.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener{

    /**
     * The path and uri are ignored, so a finished scan triggers no further work.
     */
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}

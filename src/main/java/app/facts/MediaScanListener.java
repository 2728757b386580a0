/*
 * Scan-completion callback with an empty body, so the scanFile result is ignored.
 */
package app.facts;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public void onScanCompleted(String path, Uri uri) {

    }
}

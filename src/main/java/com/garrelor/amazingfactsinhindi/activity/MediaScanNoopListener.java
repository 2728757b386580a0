/*
 * Scan-finished callback that discards both arguments, so a media scan can be started without
 * reacting to its outcome.
 */
package com.garrelor.amazingfactsinhindi.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanNoopListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanNoopListener() {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // no-op
    }
}

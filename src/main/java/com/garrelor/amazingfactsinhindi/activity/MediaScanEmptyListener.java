/*
 * Media-scan completion listener that ignores the reported path and Uri, for a scan whose result
 * needs no handling.
 */
package com.garrelor.amazingfactsinhindi.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanEmptyListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanEmptyListener() {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}

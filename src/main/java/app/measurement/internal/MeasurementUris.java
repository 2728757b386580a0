/*
 * Builds and caches the content URI for one fixed package key. The method is synchronized because
 * ArrayMap is not thread-safe, so concurrent first calls cannot both insert.
 */
package app.measurement.internal;

import android.net.Uri;

import androidx.collection.ArrayMap;

public final class MeasurementUris {
    public static final ArrayMap<String, Uri> uriCache = new ArrayMap<>();

    public static synchronized Uri getMeasurementUri() {
        ArrayMap<String, Uri> uriCache = MeasurementUris.uriCache;
        // Later calls find the cached entry and return the same Uri object.
        Uri uri = uriCache.getOrDefault("com.google.android.gms.measurement", null);
        if (uri == null) {
            String valueOf = String.valueOf(Uri.encode("com.google.android.gms.measurement"));
            // The key is percent-encoded with Uri.encode before being appended to the content base
            // path; the concat and new String branches produce the same text when the encoded
            // value is non-empty.
            uri = Uri.parse(valueOf.length() != 0 ? "content://com.google.android.gms.phenotype/".concat(valueOf) : new String("content://com.google.android.gms.phenotype/"));
            uriCache.put("com.google.android.gms.measurement", uri);
        }
        return uri;
    }
}

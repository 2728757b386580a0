package app.measurement.internal;

import android.net.Uri;

public final class MeasurementUris {
    public static final collection.CompactMap<String, Uri> uriCache = new collection.CompactMap<>();

    public static synchronized Uri getMeasurementUri() {
        collection.CompactMap<String, Uri> uriCache = MeasurementUris.uriCache;
        Uri uri = uriCache.getOrDefault("com.google.android.gms.measurement", null);
        if (uri == null) {
            String valueOf = String.valueOf(Uri.encode("com.google.android.gms.measurement"));
            uri = Uri.parse(valueOf.length() != 0 ? "content://com.google.android.gms.phenotype/".concat(valueOf) : new String("content://com.google.android.gms.phenotype/"));
            uriCache.put("com.google.android.gms.measurement", uri);
        }
        return uri;
    }
}

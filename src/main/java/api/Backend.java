/*
 * Maps every request address onto the optional backend.url base and builds the Retrofit instance
 * the repositories create their services from. url reads the property on every call, while each
 * Retrofit instance keeps the base it was built with.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one setting for the backend's address. Each request names its own default address; the
 * system property "backend.url" (a base URL ending in "/", such as that of the stand-in in
 * stubs/backend) replaces everything before the file name in all of them.
 */
public final class Backend {

    /**
     * The Retrofit services' base. The code names no host for them, so they share the host of
     * fetch_cat_facts.php.
     */
    static final String API = "https://facts-api.example/app/garrelor/admin/";

    public static String url(String address) {
        String base = System.getProperty("backend.url");
        if (base == null) {
            return address;
        }
        // The search for the last '/' stops at a '?', so slashes inside a query string never
        // count. An address ending in /latest_version.php becomes base + "latest_version.php", and
        // with "?x=a/b" appended, base + "latest_version.php?x=a/b".
        int query = address.indexOf('?');
        int slash = address.lastIndexOf('/', query < 0 ? address.length() : query);
        // For API, which ends in "/", the substring is empty and the result is the base itself, so
        // Retrofit's base URL becomes exactly backend.url.
        return base + address.substring(slash + 1);
    }

    /**
     * A new Retrofit instance on every call; each repository calls this once, when it is
     * constructed.
     */
    static Retrofit retrofit() {
        return new Retrofit.Builder()
                .baseUrl(url(API))
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks run on the main thread, as Retrofit does by itself on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}

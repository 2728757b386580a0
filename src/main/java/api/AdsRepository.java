/*
 * Builds one AdsRepository lazily and hands out its ApiAds service. getApi always goes through
 * getInstance, so the first call anywhere creates the Retrofit service.
 */
package api;

import com.garrelor.amazingfactsinhindi.retrofit.ApiAds;

/**
 * Holds the one ApiAds service. getApi is static, since callers call it on the class as well as
 * on the instance.
 */
public class AdsRepository {

    private static AdsRepository instance;

    /**
     * Built in the constructor, so it keeps whatever backend.url was in force then until instance
     * is replaced.
     */
    private final ApiAds api = Backend.retrofit().create(ApiAds.class);

    public static synchronized AdsRepository getInstance() {
        if (instance == null) {
            instance = new AdsRepository();
        }
        return instance;
    }

    public static ApiAds getApi() {
        return getInstance().api;
    }
}

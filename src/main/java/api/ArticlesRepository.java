/*
 * Builds one ArticlesRepository lazily and hands out its Api service. getApi always goes through
 * getInstance, so the first call anywhere creates the Retrofit service.
 */
package api;

import com.garrelor.amazingfactsinhindi.retrofit.Api;

/**
 * Holds the one Api service. getApi is static, since callers call it on the class as well as on
 * the instance.
 */
public class ArticlesRepository {

    private static ArticlesRepository instance;

    /**
     * Built in the constructor, so it keeps whatever backend.url was in force then until instance
     * is replaced.
     */
    private final Api api = Backend.retrofit().create(Api.class);

    public static synchronized ArticlesRepository getInstance() {
        if (instance == null) {
            instance = new ArticlesRepository();
        }
        return instance;
    }

    public static Api getApi() {
        return getInstance().api;
    }
}

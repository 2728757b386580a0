/*
 * Fills the categories screen's ad counter from the ad-count request. It writes only to the
 * activity passed in, and nothing else in the response is used.
 */
package app.listeners;

import com.garrelor.amazingfactsinhindi.activity.CategoriesViewActivity;

import models.AdCountResponse;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

/**
 * Stores the counter from a successful response in adCounter and
 * counterReset; failures are ignored.
 */
public final class CategoriesAdsCountCallback implements Callback<AdCountResponse> {

    public final CategoriesViewActivity activity;

    public CategoriesAdsCountCallback(CategoriesViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AdCountResponse> call, Response<AdCountResponse> response) {
        // Only the ad counter is read from the response. An unsuccessful response leaves both
        // fields as they were.
        if (response.isSuccessful()) {
            // Backend routes Retrofit callbacks to the main thread, so these fields are written on
            // the thread the activity's views use. A server count of 3 leaves both fields at 3.
            activity.adCounter = response.body().getCount();
            // Both fields start with the same server value.
            activity.counterReset = activity.adCounter;
        }
    }

    /**
     * No retry and no message on failure; the fields keep whatever the activity set before.
     */
    @Override
    public void onFailure(Call<AdCountResponse> call, Throwable t) {
    }
}

package app.listeners;

import com.garrelor.amazingfactsinhindi.activity.CategoriesViewActivity;

import models.CategoryListResponse;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

/**
 * Stores the counter from a successful response in adCounter and
 * counterReset; failures are ignored.
 */
public final class CategoriesLoadCallback implements Callback<CategoryListResponse> {

    public final CategoriesViewActivity activity;

    public CategoriesLoadCallback(CategoriesViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
        // Only the ad counter is read from the response. An unsuccessful response leaves both
        // fields as they were.
        if (response.isSuccessful()) {
            activity.adCounter = response.body().getCount();
            // Both fields start with the same server value.
            activity.counterReset = activity.adCounter;
        }
    }

    @Override
    public void onFailure(Call<CategoryListResponse> call, Throwable t) {
    }
}

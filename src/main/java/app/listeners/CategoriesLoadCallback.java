package app.listeners;

import com.garrelor.amazingfactsinhindi.activity.CategoriesViewActivity;

import app.model.CategoryListResponse;
import app.network.ApiResponse;
import app.network.ResultCallback;

/**
 * Stores the counter from a successful response in adCounter and
 * counterReset; failures are ignored.
 */
public final class CategoriesLoadCallback implements ResultCallback<CategoryListResponse> {

    public final CategoriesViewActivity activity;

    public CategoriesLoadCallback(CategoriesViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse<CategoryListResponse> response) {
        // Only the ad counter is read from the response. An unsuccessful response leaves both
        // fields as they were.
        if (response.isSuccessful()) {
            CategoryListResponse categories = (CategoryListResponse) response.body;
            activity.adCounter = categories.getAdCounter();
            // Both fields start with the same server value.
            activity.counterReset = activity.adCounter;
        }
    }

    @Override
    public void onFailure(Throwable t) {
    }
}

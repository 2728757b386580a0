package app.facts.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import models.CategoryListResponse;

/**
 * Callback for the ads count request.
 */
public final class PopularAdsCountCallback implements Callback<CategoryListResponse> {

    public final PopularFragment fragment;

    public PopularAdsCountCallback(PopularFragment pf) {
        fragment = pf;
    }

    @Override
    public final void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
        // Failures and unsuccessful responses change nothing, so both values keep their earlier
        // state, 0 at first.
        if (response.isSuccessful()) {
            CategoryListResponse responseBody = response.body();
            fragment.counter = responseBody.getCount();
            // openDetail counts counter down and refills it from maxCounter.
            fragment.maxCounter = fragment.counter;
        }
    }

		@Override
    public final void onFailure(Call<CategoryListResponse> call, Throwable throwable) {
    }
}

package app.facts.ui;

import app.network.ApiResponse;
import app.network.ResultCallback;
import app.response.CategoryListResponse;

/**
 * Callback for the ads count request.
 */
public final class AdsCountCallback2 implements ResultCallback<CategoryListResponse> {

    public final HomeFragment home;

    public AdsCountCallback2(HomeFragment fragment) {
        home = fragment;
    }

    @Override
    public final void onSuccess(ApiResponse<CategoryListResponse> response) {
        // Failures and unsuccessful responses change nothing, so both values keep their earlier
        // state, 0 at first.
        if (response.isSuccessful()) {
            CategoryListResponse responseBody = response.body;
            home.counter = responseBody.getAdsCount();
            // openDetail counts counter down and refills it from maxCounter.
            home.maxCounter= home.counter;
        }
    }

		@Override
    public final void onFailure(Throwable throwable) {
    }
}

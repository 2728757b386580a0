package app.facts.ui;

import app.network.ApiResponse;
import app.network.ResultCallback;
import app.response.CategoryListResponse;

/**
 * Callback for the ads count request.
 */
public final class PopularAdsCountCallback implements ResultCallback<CategoryListResponse> {

    public final PopularFragment fragment;

    public PopularAdsCountCallback(PopularFragment pf) {
        fragment = pf;
    }

    @Override
    public final void onSuccess(ApiResponse<CategoryListResponse> response) {
        // Failures and unsuccessful responses change nothing, so both values keep their earlier
        // state, 0 at first.
        if (response.isSuccessful()) {
            CategoryListResponse responseBody = response.body;
            fragment.counter = responseBody.getAdsCount();
            // openDetail counts counter down and refills it from maxCounter.
            fragment.maxCounter = fragment.counter;
        }
    }

		@Override
    public final void onFailure(Throwable throwable) {
    }
}

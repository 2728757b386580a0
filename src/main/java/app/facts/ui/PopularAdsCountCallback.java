/*
 * Stores the ad count from the count request in the popular fragment, where openDetail counts it
 * down on each opened item and starts it again from maxCounter.
 */
package app.facts.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import models.AdCountResponse;

/**
 * Callback for the ads count request.
 */
public final class PopularAdsCountCallback implements Callback<AdCountResponse> {

    public final PopularFragment fragment;

    public PopularAdsCountCallback(PopularFragment pf) {
        fragment = pf;
    }

    @Override
    public final void onResponse(Call<AdCountResponse> call, Response<AdCountResponse> response) {
        // An error status or a network failure leaves both fields as they were, so counter stays 0
        // if it was never set.
        if (response.isSuccessful()) {
            AdCountResponse responseBody = response.body();
            fragment.counter = responseBody.getCount();
            fragment.maxCounter = fragment.counter;
        }
    }

		@Override
    public final void onFailure(Call<AdCountResponse> call, Throwable throwable) {
    }
}

/*
 * Stores the ad count from the count request in the home fragment, where openDetail counts it down
 * on each opened item and uses maxCounter to start it again.
 */
package app.facts.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import models.AdCountResponse;

/**
 * Callback for the ads count request.
 */
public final class AdsCountCallback2 implements Callback<AdCountResponse> {

    public final HomeFragment home;

    public AdsCountCallback2(HomeFragment fragment) {
        home = fragment;
    }

    @Override
    public final void onResponse(Call<AdCountResponse> call, Response<AdCountResponse> response) {
        // An error status or a network failure leaves counter and maxCounter as they were.
        if (response.isSuccessful()) {
            AdCountResponse responseBody = response.body();
            home.counter = responseBody.getCount();
            home.maxCounter= home.counter;
        }
    }

		@Override
    public final void onFailure(Call<AdCountResponse> call, Throwable throwable) {
    }
}

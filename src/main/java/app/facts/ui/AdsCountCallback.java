package app.facts.ui;

import models.AdCountResponse;

public final class AdsCountCallback implements retrofit2.Callback<AdCountResponse> {

    public final RandomFactsFragment fragment;

    public AdsCountCallback(RandomFactsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The count is stored only when result.isSuccessful() holds. It becomes both counter and
     * maxCounter, the value counter is reset to. onFailure leaves both unchanged.
     */
    @Override
    public final void onResponse(retrofit2.Call<AdCountResponse> call, retrofit2.Response<AdCountResponse> result) {
        if (result.isSuccessful()) {
            AdCountResponse data = result.body();
            fragment.counter = data.getCount();
            fragment.maxCounter = fragment.counter;
        }
    }

    @Override
    public final void onFailure(retrofit2.Call<AdCountResponse> call, Throwable throwable) {
    }
}

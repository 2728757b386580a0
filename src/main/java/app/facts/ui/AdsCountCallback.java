package app.facts.ui;

import models.CategoryListResponse;

public final class AdsCountCallback implements retrofit2.Callback<CategoryListResponse> {

    public final RandomFactsFragment fragment;

    public AdsCountCallback(RandomFactsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The count is stored only when result.b() holds. It becomes both counter and maxCounter, the
     * value counter is reset to. k leaves both unchanged.
     */
    @Override
    public final void onResponse(retrofit2.Call<CategoryListResponse> call, retrofit2.Response<CategoryListResponse> result) {
        if (result.isSuccessful()) {
            CategoryListResponse data = result.body();
            fragment.counter = data.getCount();
            fragment.maxCounter = fragment.counter;
        }
    }

    @Override
    public final void onFailure(retrofit2.Call<CategoryListResponse> call, Throwable throwable) {
    }
}

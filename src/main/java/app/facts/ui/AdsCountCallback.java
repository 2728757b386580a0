package app.facts.ui;

import models.CategoryListResponse;

public final class AdsCountCallback implements pd.d_2<CategoryListResponse> {

    public final RandomFactsFragment fragment;

    public AdsCountCallback(RandomFactsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The count is stored only when result.b() holds. It becomes both counter and maxCounter, the
     * value counter is reset to. k leaves both unchanged.
     */
    @Override
    public final void g(pd.r_2 result) {
        if (result.b()) {
            CategoryListResponse data = (CategoryListResponse) result.b;
            fragment.counter = data.getCount();
            fragment.maxCounter = fragment.counter;
        }
    }

    @Override
    public final void k(Throwable throwable) {
    }
}

package app.listeners;

import com.garrelor.amazingfactsinhindi.activity.CategoryActivity;

import ads.AdManager;

/**
 * c() and a() run the same two steps: start an ad load, then open the category at the position
 * fixed at construction.
 */
public final class CategoryItemClickTask extends g4.d_2 {
    public final CategoryActivity activity;
    public final int position;

    /**
     * Instantiates a new Task for the item click in CategoryActivity
     *
     * @param activity The CategoryActivity
     * @param category The category item data
     * @param position The clicked item position
     */
    public CategoryItemClickTask(final CategoryActivity activity, final models.Category category, final int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void c() {
        AdManager.loadInterstitial(activity);
        activity.onCategorySelected(position);
    }

    @Override
    public void a() {
        AdManager.loadInterstitial(activity);
        activity.onCategorySelected(position);
    }
}
